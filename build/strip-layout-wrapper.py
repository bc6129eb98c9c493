"""Copies src/main/res to a build folder, turning each data-binding layout (<layout> root) into the
plain layout that the data-binding build step would hand to aapt: the wrapper and its <data> go, the
inner root view keeps the namespaces and its android:tag "layout/<name>_0"."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)
for folder in os.listdir(dst):
    if not folder.startswith('layout'):
        continue
    for name in os.listdir(os.path.join(dst, folder)):
        path = os.path.join(dst, folder, name)
        text = open(path, encoding='utf-8').read()
        m = re.search(r'<layout\b([^>]*)>', text)
        if not m:
            continue
        namespaces = dict(re.findall(r'(xmlns:\w+)="([^"]*)"', m.group(1)))
        body = text[m.end():]
        body = body[:body.rindex('</layout>')]
        body = re.sub(r'<data\b[^>]*/>|<data\b.*?</data>', '', body, flags=re.S)
        body = re.sub(r'<!--.*?-->', '', body, flags=re.S).strip()
        head_end = body.index('>')
        head = body[:head_end]
        for ns, uri in namespaces.items():
            if ns + '=' not in head:
                head += f' {ns}="{uri}"'
        tag = f'layout/{name[:-4]}_0'
        if 'android:tag=' not in head:
            head += f' android:tag="{tag}"'
        open(path, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + head + body[head_end:] + '\n')

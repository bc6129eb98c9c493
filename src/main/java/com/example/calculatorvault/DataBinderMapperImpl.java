/*
 * Maps layout resource ids and view tags to the bindings of seventeen layouts. getDataBinder turns
 * an R.layout id into a local number from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string expected for that layout and builds the
 * matching binding. getLayoutId works the other way, from a tag string to an R.layout id, using
 * the same tag strings held in InnerLayoutIdLookup. convertBrIdToString and collectDependencies
 * supply the single variable name and the single dependent mapper.
 */
package com.example.calculatorvault;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.databinding.ActivityCalculatorActictyBindingImpl;
import com.example.calculatorvault.databinding.ActivityCalculatorBindingImpl;
import com.example.calculatorvault.databinding.ActivityChangePasswordBindingImpl;
import com.example.calculatorvault.databinding.ActivityCreateContactBindingImpl;
import com.example.calculatorvault.databinding.ActivityCreateNoteBindingImpl;
import com.example.calculatorvault.databinding.ActivityCreatePasswordBindingImpl;
import com.example.calculatorvault.databinding.ActivityDialPadBindingImpl;
import com.example.calculatorvault.databinding.ActivityImagePreviewBindingImpl;
import com.example.calculatorvault.databinding.ActivityImagesAlbumsBindingImpl;
import com.example.calculatorvault.databinding.ActivityImagesBindingImpl;
import com.example.calculatorvault.databinding.ActivityMyFolderDetailBindingImpl;
import com.example.calculatorvault.databinding.ActivityPremiumBindingImpl;
import com.example.calculatorvault.databinding.ActivityRecoverPasswordQuestionBindingImpl;
import com.example.calculatorvault.databinding.ActivityRecycleBinBindingImpl;
import com.example.calculatorvault.databinding.ActivitySecurityQuestionBindingImpl;
import com.example.calculatorvault.databinding.ActivityVideoPreviewBindingImpl;
import com.example.calculatorvault.databinding.ActivityVideosBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local numbers below; the capacity of 17 matches the
   * puts in the static block. SparseIntArray.get reads a missing key back as 0, which is why the
   * local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  /**
   * Local numbers run from 1 to 17 with no gaps or repeats. Each one appears once in the static
   * block and once as a switch case in getDataBinder, so adding a layout needs a new number, a put
   * and a case.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 1;

  private static final int LAYOUT_ACTIVITYCALCULATORACTICTY = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCREATECONTACT = 4;

  private static final int LAYOUT_ACTIVITYCREATENOTE = 5;

  private static final int LAYOUT_ACTIVITYCREATEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYDIALPAD = 7;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYIMAGES = 9;

  private static final int LAYOUT_ACTIVITYIMAGESALBUMS = 10;

  private static final int LAYOUT_ACTIVITYMYFOLDERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPREMIUM = 12;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORDQUESTION = 13;

  private static final int LAYOUT_ACTIVITYRECYCLEBIN = 14;

  private static final int LAYOUT_ACTIVITYSECURITYQUESTION = 15;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 16;

  private static final int LAYOUT_ACTIVITYVIDEOS = 17;

  static {
    // Runs in the static initializer, so the table is complete before any getDataBinder call can
    // read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator_acticty, LAYOUT_ACTIVITYCALCULATORACTICTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_contact, LAYOUT_ACTIVITYCREATECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_note, LAYOUT_ACTIVITYCREATENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_password, LAYOUT_ACTIVITYCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dial_pad, LAYOUT_ACTIVITYDIALPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_images, LAYOUT_ACTIVITYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_images_albums, LAYOUT_ACTIVITYIMAGESALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_folder_detail, LAYOUT_ACTIVITYMYFOLDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_password_question, LAYOUT_ACTIVITYRECOVERPASSWORDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin, LAYOUT_ACTIVITYRECYCLEBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_question, LAYOUT_ACTIVITYSECURITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videos, LAYOUT_ACTIVITYVIDEOS);
  }

  /**
   * Builds the binding for a single-root layout: null when layoutId is not in the table, a new
   * binding when the tag matches, and an exception otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id the table does not hold, such as a layout this mapper does not list, comes back as 0
    // and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout with a suffix; a view inflated without that tag
      // cannot be matched to a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, ending in _0. For example, local number 17 needs
      // "layout/activity_videos_0", and any other string, even another listed layout's tag, throws
      // with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALCULATOR: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw below instead of causing a cast error.
          if ("layout/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULATORACTICTY: {
          if ("layout/activity_calculator_acticty_0".equals(tag)) {
            return new ActivityCalculatorActictyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator_acticty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECONTACT: {
          if ("layout/activity_create_contact_0".equals(tag)) {
            return new ActivityCreateContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATENOTE: {
          if ("layout/activity_create_note_0".equals(tag)) {
            return new ActivityCreateNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPASSWORD: {
          if ("layout/activity_create_password_0".equals(tag)) {
            return new ActivityCreatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALPAD: {
          if ("layout/activity_dial_pad_0".equals(tag)) {
            return new ActivityDialPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dial_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGES: {
          if ("layout/activity_images_0".equals(tag)) {
            return new ActivityImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESALBUMS: {
          if ("layout/activity_images_albums_0".equals(tag)) {
            return new ActivityImagesAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_images_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLDERDETAIL: {
          if ("layout/activity_my_folder_detail_0".equals(tag)) {
            return new ActivityMyFolderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_folder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERPASSWORDQUESTION: {
          if ("layout/activity_recover_password_question_0".equals(tag)) {
            return new ActivityRecoverPasswordQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_password_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEBIN: {
          if ("layout/activity_recycle_bin_0".equals(tag)) {
            return new ActivityRecycleBinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_bin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYQUESTION: {
          if ("layout/activity_security_question_0".equals(tag)) {
            return new ActivitySecurityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOS: {
          if ("layout/activity_videos_0".equals(tag)) {
            return new ActivityVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videos is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every listed case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views, of which only the first is expected to carry
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array keeps views[0] from being read, which would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view has no tag throws
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so this overload returns null for every input that does not
    // throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so 0 is the single "no layout"
    // answer.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and unboxing that would throw, hence the null
    // test. Example: "layout/activity_premium_0" gives R.layout.activity_premium, while
    // "layout/activity_premium_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, mapping to "_all" as in BR._all. SparseArray.get returns null for any
    // other id, and that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new one-element list is built on each call. The fully qualified name is needed because
    // that class shares its simple name with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads sKeys,
   * as Java initializes a class on first use of its static field.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The tag table loads lazily in the same way. Its 17 keys must stay identical to the strings
   * tested in getDataBinder, or getLayoutId would return ids for tags the binder then rejects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Runs in the reverse direction to INTERNAL_LAYOUT_ID_LOOKUP: tag string to R.layout id,
      // rather than R.layout id to local number.
      sKeys.put("layout/activity_calculator_0", com.example.calculatorvault.R.layout.activity_calculator);
      sKeys.put("layout/activity_calculator_acticty_0", com.example.calculatorvault.R.layout.activity_calculator_acticty);
      sKeys.put("layout/activity_change_password_0", com.example.calculatorvault.R.layout.activity_change_password);
      sKeys.put("layout/activity_create_contact_0", com.example.calculatorvault.R.layout.activity_create_contact);
      sKeys.put("layout/activity_create_note_0", com.example.calculatorvault.R.layout.activity_create_note);
      sKeys.put("layout/activity_create_password_0", com.example.calculatorvault.R.layout.activity_create_password);
      sKeys.put("layout/activity_dial_pad_0", com.example.calculatorvault.R.layout.activity_dial_pad);
      sKeys.put("layout/activity_image_preview_0", com.example.calculatorvault.R.layout.activity_image_preview);
      sKeys.put("layout/activity_images_0", com.example.calculatorvault.R.layout.activity_images);
      sKeys.put("layout/activity_images_albums_0", com.example.calculatorvault.R.layout.activity_images_albums);
      sKeys.put("layout/activity_my_folder_detail_0", com.example.calculatorvault.R.layout.activity_my_folder_detail);
      sKeys.put("layout/activity_premium_0", com.example.calculatorvault.R.layout.activity_premium);
      sKeys.put("layout/activity_recover_password_question_0", com.example.calculatorvault.R.layout.activity_recover_password_question);
      sKeys.put("layout/activity_recycle_bin_0", com.example.calculatorvault.R.layout.activity_recycle_bin);
      sKeys.put("layout/activity_security_question_0", com.example.calculatorvault.R.layout.activity_security_question);
      sKeys.put("layout/activity_video_preview_0", com.example.calculatorvault.R.layout.activity_video_preview);
      sKeys.put("layout/activity_videos_0", com.example.calculatorvault.R.layout.activity_videos);
    }
  }
}

/*
 * Empty class with no members, so it only names a type.
 */
package com.example.calculatorvault.myApplication;

public final class MyApplication_ComponentTreeDeps {
}

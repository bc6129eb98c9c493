/*
 * Binds activity_create_password's keypad views. mapBindings fills a 22-entry array with the root
 * ConstraintLayout at slot 0 and the 21 IDs of sViewsWithIds after it. The private constructor
 * casts the slots into the base class's btn0 to btn9, btnDot, etResult, the eight rl_btn keys and
 * tvCalculator. Nothing is bound to the views, so mDirtyFlags only marks a pending rebind:
 * invalidateAll sets 0x1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reads it, each under this object's lock.
 */
package com.example.calculatorvault.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.R;

public class ActivityCreatePasswordBindingImpl extends ActivityCreatePasswordBinding  {

    /**
     * Null, so mapBindings handles no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 holds the root, so the 21
        // IDs fill slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_calculator, 1);
        sViewsWithIds.put(R.id.et_result, 2);
        sViewsWithIds.put(R.id.rl_btn_clear, 3);
        sViewsWithIds.put(R.id.rl_btn_divide, 4);
        sViewsWithIds.put(R.id.rl_btn_mod, 5);
        sViewsWithIds.put(R.id.rl_btn_multiply, 6);
        sViewsWithIds.put(R.id.btn_7, 7);
        sViewsWithIds.put(R.id.btn_8, 8);
        sViewsWithIds.put(R.id.btn_9, 9);
        sViewsWithIds.put(R.id.rl_btn_minus, 10);
        sViewsWithIds.put(R.id.btn_4, 11);
        sViewsWithIds.put(R.id.btn_5, 12);
        sViewsWithIds.put(R.id.btn_6, 13);
        sViewsWithIds.put(R.id.rl_btn_plus, 14);
        sViewsWithIds.put(R.id.btn_1, 15);
        sViewsWithIds.put(R.id.btn_2, 16);
        sViewsWithIds.put(R.id.btn_3, 17);
        sViewsWithIds.put(R.id.btn_dot, 18);
        sViewsWithIds.put(R.id.btn_0, 19);
        sViewsWithIds.put(R.id.rl_btn_back, 20);
        sViewsWithIds.put(R.id.rl_btn_equals, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCreatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root plus the 21 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument's slot is the one sViewsWithIds gives its ID: btn0 gets slot 19 (btn_0), btn1
     * slot 15, btnDot slot 18, etResult slot 2 and tvCalculator slot 1. A view of another type at
     * a slot throws ClassCastException at its cast.
     */
    private ActivityCreatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[18]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invoked once all fields exist, ending construction with mDirtyFlags at 0x1 and a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial all-ones value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both arguments are ignored, and true is returned for any ID.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so this never flags a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set by the initializer, which runs after super returns, until invalidateAll in
     * the constructor sets 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

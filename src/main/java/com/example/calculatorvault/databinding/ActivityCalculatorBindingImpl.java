/*
 * Binds activity_calculator's views without binding any values to them. mapBindings fills a
 * 25-entry array with the root at slot 0 and the views of the 24 IDs in sViewsWithIds after it.
 * The private constructor casts those slots into the base class's view fields. mDirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it to 0x1 and requests a rebind,
 * executeBindings resets it to 0 without writing to any view, and hasPendingBindings reads it.
 * Each of these methods reads or writes the flag under this object's lock.
 */
package com.example.calculatorvault.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.calculatorvault.R;

public class ActivityCalculatorBindingImpl extends ActivityCalculatorBinding  {

    /**
     * Null, so mapBindings is given no included layouts and only the IDs in sViewsWithIds get
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 holds the root, so the 24
        // IDs fill slots 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_calculator, 1);
        sViewsWithIds.put(R.id.et_values, 2);
        sViewsWithIds.put(R.id.et_result, 3);
        sViewsWithIds.put(R.id.et_result2, 4);
        sViewsWithIds.put(R.id.keyPad, 5);
        sViewsWithIds.put(R.id.rl_btn_clear, 6);
        sViewsWithIds.put(R.id.rl_btn_divide, 7);
        sViewsWithIds.put(R.id.rl_btn_mod, 8);
        sViewsWithIds.put(R.id.rl_btn_multiply, 9);
        sViewsWithIds.put(R.id.btn_7, 10);
        sViewsWithIds.put(R.id.btn_8, 11);
        sViewsWithIds.put(R.id.btn_9, 12);
        sViewsWithIds.put(R.id.rl_btn_minus, 13);
        sViewsWithIds.put(R.id.btn_4, 14);
        sViewsWithIds.put(R.id.btn_5, 15);
        sViewsWithIds.put(R.id.btn_6, 16);
        sViewsWithIds.put(R.id.rl_btn_plus, 17);
        sViewsWithIds.put(R.id.btn_1, 18);
        sViewsWithIds.put(R.id.btn_2, 19);
        sViewsWithIds.put(R.id.btn_3, 20);
        sViewsWithIds.put(R.id.btn_dot, 21);
        sViewsWithIds.put(R.id.btn_0, 22);
        sViewsWithIds.put(R.id.rl_btn_back, 23);
        sViewsWithIds.put(R.id.rl_btn_equals, 24);
    }
    /**
     * Root view from slot 0, held only by this class; the cast in the constructor fails unless the
     * layout's root is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root plus the 24 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the view at that slot has another type, so the widget
     * types in activity_calculator must match these casts. For example, the first RelativeLayout
     * passed is slot 22, the view with ID btn_0, and the three EditTexts come from slots 3, 4 and
     * 2 (et_result, et_result2, et_values).
     */
    private ActivityCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[21]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view, which
        // lets the binding be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than adds bits, because 0x1 is the only flag value this binding sets
        // besides 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from the end of construction, when mDirtyFlags is 0x1, until executeBindings sets it
     * back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any ID and value, stores nothing, and reports true every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero tracked fields, no change notice can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; no view is written, so a rebind changes nothing on screen.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits are set until the constructor's invalidateAll narrows the value to 0x1; the
     * initializer runs after super returns, so the all-ones value holds only during that gap.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

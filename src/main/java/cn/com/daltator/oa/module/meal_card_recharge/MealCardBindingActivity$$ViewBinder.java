/*
 * Looks up the four views of the meal card binding screen by id, stores them in the activity's
 * fields, and attaches no click listeners. unbind sets the fields back to null.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.daltator.oa.R;

public class MealCardBindingActivity$$ViewBinder<T extends MealCardBindingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with a message naming the field if its id is not found in source, so
        // the layout must provide all four ids.
        view = finder.findRequiredView(source, R.id.employee_id, "field 'employeeId'");
        target.employeeId = finder.castView(view, R.id.employee_id, "field 'employeeId'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.meal_card_id, "field 'mealCardId'");
        target.mealCardId = finder.castView(view, R.id.meal_card_id, "field 'mealCardId'");
        view = finder.findRequiredView(source, R.id.save, "field 'save'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
    }

    @Override
    public void unbind(T target) {
        target.employeeId = null;
        target.name = null;
        target.mealCardId = null;
        target.save = null;
    }
}

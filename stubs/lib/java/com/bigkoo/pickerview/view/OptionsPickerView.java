package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (4.x API): one wheel per level, the second
 * level follows the first. Items show their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<List<T>> options2;
    private int option1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSecond(newVal);
            }
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        setTexts(wheel1, texts(options1));
        wheel1.setValue(option1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        showSecond(wheel1.getValue());
    }

    /** Selects a first-level position, now and for a later setPicker. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        wheel1.setValue(option1);
        showSecond(wheel1.getValue());
    }

    private void showSecond(int option1) {
        if (options2 != null) {
            setTexts(wheel2, texts(option1 < options2.size() ? options2.get(option1) : null));
        }
    }

    private static String[] texts(List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    @Override
    protected void onConfirm() {
        int second = options2 == null ? 0 : wheel2.getValue();
        // The real library passes the clicked confirm view as the last argument, but here it is
        // always null.
        listener.onOptionsSelect(wheel1.getValue(), second, 0, null);
    }
}

// Stand-in for Android-PickerView's OptionsPickerView: a one-column chooser dialog that reports the chosen index.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int textSize = 18;
        private int dividerColor = Color.LTGRAY;
        private float lineSpacing = 1.6f;
        private int selected;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacing = multiplier;
            return this;
        }

        public Builder setSelectOptions(int option) {
            selected = option;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder b;
    private List<String> items = new ArrayList<>();
    private int selected;

    private OptionsPickerView(Builder builder) {
        b = builder;
        selected = builder.selected;
    }

    public void setPicker(List<String> options) {
        items = options;
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    // 每次显示时按当前选项列表建一个对话框,点中一行即回调其下标
    public void show() {
        Dialog dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(b.context);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = row(b.title, b.textSize - 2);
        title.setTextColor(Color.GRAY);
        list.addView(title);
        for (int i = 0; i < items.size(); i++) {
            View divider = new View(b.context);
            divider.setBackgroundColor(b.dividerColor);
            list.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            TextView row = row(items.get(i), b.textSize);
            if (i == selected) row.setTypeface(Typeface.DEFAULT_BOLD);
            final int index = i;
            row.setOnClickListener(v -> {
                selected = index;
                dialog.dismiss();
                b.listener.onOptionsSelect(index, 0, 0, v);
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(b.context);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.show();
    }

    private TextView row(String text, int size) {
        TextView tv = new TextView(b.context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        int pad = (int) (tv.getTextSize() * (b.lineSpacing - 1) / 2);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }
}

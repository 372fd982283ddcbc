// Stand-in for NiceSpinner (org.angmarch.views.NiceSpinner): a text view showing the selected item;
// a tap opens a drop-down list of the items. The items come from the layout's entries attribute
// (android:entries or app:entries, a string array).
package org.angmarch.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final List<CharSequence> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            int appEntries = attrs.getAttributeResourceValue(RES_AUTO, "entries", 0);
            if (entries == null && appEntries != 0) entries = context.getResources().getTextArray(appEntries);
            if (entries != null) items.addAll(Arrays.asList(entries));
        }
        setClickable(true);
        setOnClickListener(v -> showDropDown());
        setSelectedIndex(0);
    }

    private void showDropDown() {
        if (items.isEmpty()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        // Every item is listed, the selected one included; the drop-down in NiceSpinner itself
        // leaves the selected item out.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setSelectedIndex(position);
            if (listener != null) listener.onItemSelected(this, view, position, id);
        });
        popup.show();
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored here; NiceSpinner throws IllegalArgumentException.
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        setText(items.get(position));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }
}

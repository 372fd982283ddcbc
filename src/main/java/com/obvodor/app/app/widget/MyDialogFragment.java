package com.obvodor.app.app.widget;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog shown through the fragment manager (show(manager, tag)).
 */
public class MyDialogFragment extends DialogFragment {
}

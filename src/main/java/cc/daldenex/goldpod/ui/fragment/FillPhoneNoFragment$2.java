/*
 * Text watcher that calls the fragment's updatePhoneView after every edit, so the formatted tip
 * and the button state follow the field.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.text.Editable;

import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;

    class FillPhoneNoFragment$2 extends TextWatcherAdapter
    {

        @Override
        public void afterTextChanged(Editable editable)
        {
            fragment.updatePhoneView();
        }

        final FillPhoneNoFragment fragment;

        FillPhoneNoFragment$2(FillPhoneNoFragment fragment)
        {
            this.fragment = fragment;
        }
    }

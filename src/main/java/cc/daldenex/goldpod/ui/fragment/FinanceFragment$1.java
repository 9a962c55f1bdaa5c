/*
 * Bottom listener for the fund list that loads the next page through loadData(false) when more
 * rows are requested. The checked exceptions declared by loadData are only printed, so the list is
 * left unchanged.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import cc.daldenex.goldpod.util.Ln;

import java.io.IOException;

    class FinanceFragment$1 implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            Ln.debug(">>> Bottom refresh....");
            try
            {
                fragment.loadData(false);
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            catch(AccountsException e)
            {
                e.printStackTrace();
            }
        }

        final FinanceFragment fragment;

        FinanceFragment$1(FinanceFragment fragment)
        {
            this.fragment = fragment;
        }
    }

package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import cc.daldenex.goldpod.util.Ln;

import java.io.IOException;

    /**
     * Load-more at the list bottom appends the next page without clearing loaded funds.
     */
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
            catch(IOException ioexception)
            {
                // Load failures are only printed, and the list stays as it was.
                ioexception.printStackTrace();
            }
            catch(AccountsException accountsexception)
            {
                accountsexception.printStackTrace();
            }
        }

        final FinanceFragment fragment;

        FinanceFragment$1(FinanceFragment financefragment)
        {
            fragment = financefragment;
        }
    }

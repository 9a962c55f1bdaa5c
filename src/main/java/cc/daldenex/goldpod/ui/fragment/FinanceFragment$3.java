package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import cc.daldenex.goldpod.util.Ln;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;

    /**
     * Pull-to-refresh handler that reloads from the first page.
     */
    class FinanceFragment$3 implements PtrHandler
    {

        @Override
        public void onRefreshBegin(PtrFrameLayout ptrframelayout)
        {
            Ln.debug(">>> start refresh....");
            try
            {
                fragment.loadData(true);
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            catch(AccountsException accountsexception)
            {
                accountsexception.printStackTrace();
            }
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1)
        {
            // A pull starts a refresh only when the list is at its top and not pressed.
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, view, view1) && !fragment.listView.isPressed();
        }

        final FinanceFragment fragment;

        FinanceFragment$3(FinanceFragment financefragment)
        {
            fragment = financefragment;
        }
    }

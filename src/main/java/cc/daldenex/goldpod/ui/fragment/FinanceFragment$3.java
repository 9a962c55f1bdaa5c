/*
 * Pull-to-refresh handler for the fund list. Starting a refresh calls loadData(true), which
 * reloads from offset 0 and replaces the rows, and any declared exception is only printed.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import cc.daldenex.goldpod.util.Ln;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;

    class FinanceFragment$3 implements PtrHandler
    {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame)
        {
            Ln.debug(">>> start refresh....");
            try
            {
                fragment.loadData(true);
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

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
        {
            // A pull starts only when the default check says the content is scrolled to its top
            // and the list is not being pressed, so a press on a row doesn't begin a refresh.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !fragment.listView.isPressed();
        }

        final FinanceFragment fragment;

        FinanceFragment$3(FinanceFragment fragment)
        {
            this.fragment = fragment;
        }
    }

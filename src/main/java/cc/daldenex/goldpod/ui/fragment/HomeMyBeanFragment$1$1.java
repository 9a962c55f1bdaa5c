/*
 * Opens the rules page in a WebViewFragment when the title bar's right view is clicked after a
 * load.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.ui.fragment.WebViewFragment$WebViewParam;

class HomeMyBeanFragment$1$1 implements View.OnClickListener {
    final HomeMyBeanFragment$1 beanCallBack;

    HomeMyBeanFragment$1$1(HomeMyBeanFragment$1 callBack) {
        this.beanCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        WebViewFragment$WebViewParam param = new WebViewFragment$WebViewParam();
        // beanPod is read at click time, so the URL comes from the latest stored bean pod.
        param.url = this.beanCallBack.fragment.beanPod.getRuleUrl();
        param.title = "规则";
        this.beanCallBack.fragment.getContext().pushFragmentToBackStack(WebViewFragment.class, param);
    }
}

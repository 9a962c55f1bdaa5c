/*
 * Opens the rules page in a WebViewFragment when the title bar's right view is clicked after a
 * reload that carried a result.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.ui.fragment.WebViewFragment$WebViewParam;

class HomeMyBeanFragment$2$1 implements View.OnClickListener {
    final HomeMyBeanFragment$2 beanPodCallBack;

    HomeMyBeanFragment$2$1(HomeMyBeanFragment$2 callBack) {
        this.beanPodCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        WebViewFragment$WebViewParam param = new WebViewFragment$WebViewParam();
        // Read at click time; the task only installs this listener after beanPod was non-null.
        param.url = this.beanPodCallBack.fragment.beanPod.getRuleUrl();
        param.title = "规则";
        this.beanPodCallBack.fragment.getContext().pushFragmentToBackStack(WebViewFragment.class, param);
    }
}

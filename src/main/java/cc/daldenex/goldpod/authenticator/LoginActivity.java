/*
 * Activity hosting the login fragments. Injection runs before the layout is set.
 * FillPhoneNoFragment is pushed only on a fresh start, so after recreation the restored stack is
 * kept rather than doubled. Its close warning text is the close_warning string.
 */
package cc.daldenex.goldpod.authenticator;

import android.os.Bundle;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment;

import in.srain.cube.app.CubeFragmentActivity;

/**
 * The login the screens start for a result (request code 10000): it asks for the phone number
 * first, and its fragments go on from there in R.id.content_frame.
 */
public class LoginActivity extends CubeFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            pushFragmentToBackStack(FillPhoneNoFragment.class, null);
        }
    }

    @Override
    protected String getCloseWarning() {
        return getString(R.string.close_warning);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_frame;
    }
}

package com.syteto.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * Base of the list fragments: handler posts their requests to the main thread.
 */
public class BaseFragment extends Fragment {

    protected Handler handler = new Handler(Looper.getMainLooper());
}

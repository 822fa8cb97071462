/*
 * Supplies one banner page, which only inflates its layout and keeps the context it was attached
 * to.
 */
package com.solveria.fskbaselibrary.widget.homeBanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solveria.fskbaselibrary.R;

public class HomeBannerFragment extends Fragment {

    private Context mContext;

    private HomeBannerFragment mHomeBannerFragment;
    /**
     * Creates the cached fragment lazily on first call and returns it on later calls; it is a new
     * instance, not the fragment called on.
     */
    public HomeBannerFragment getInstance() {
        if (mHomeBannerFragment == null) {
            mHomeBannerFragment = new HomeBannerFragment();
        }
        return mHomeBannerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the pager adds it to the container itself.
        return inflater.inflate(R.layout.home_banner_fragment, container, false);
    }
}

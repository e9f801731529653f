/*
 * Builds the start intent for the create form. As a CBActivityFragment it reads the ref and title
 * back from the extras and shows them through a TikCreateFormFragment in the base layout. The
 * fragment decides when the activity ends and with which result.
 */
package com.tickaroo.ticker.create.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.christianbahl.appkit.core.activity.CBActivityFragment;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.rubik.mvp.R;

import java.io.Serializable;

/**
 * Hosts the create ticker form for an {@link com.tickaroo.apimodel.ICreateTickerRef}, either direct
 * or as the initial ref of an {@link com.tickaroo.apimodel.IEnterProcessRef}.
 */
public class TikCreateFormActivity extends CBActivityFragment {

    private static final String KEY_TITLE = "title";

    private IAbstractRef ref;

    private String title;

    public static Intent getStartIntent(Context context, IAbstractRef ref, String title) {
        Intent intent = new Intent(context, TikCreateFormActivity.class);
        // The ref must implement Serializable or the cast throws; the key is the same one
        // readExtras and TikCreateChooseActivity use.
        intent.putExtra(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF, (Serializable) ref);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_base;
    }

    @Override
    protected void readExtras(Bundle bundle) {
        // Reads the same keys getStartIntent wrote; the ref and the title go only to the fragment
        // and the toolbar.
        ref = (IAbstractRef) bundle.getSerializable(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF);
        title = bundle.getString(KEY_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
    }

    @Override
    protected Fragment createFragmentToDisplay() {
        return TikCreateFormFragment.newInstance(ref, title);
    }
}

/*
 * Runs one step in a chain of choice screens. The start intent carries a ref and a title, loadData
 * turns the ref into a Rubik screen provider that pushes screens into a TikScreenPresenter, and
 * setData fills the list. Taps go from the adapter through didInteract to the provider. The
 * navigation the provider asks for comes back through the presenter to startIntent, which opens
 * another choose step or the create form and waits for its result. A RESULT_OK from that child is
 * passed up unchanged, so the whole chain of steps closes once the form is done.
 */
package com.tickaroo.ticker.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerCustomTemplateSelectRef;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.model.UIEventHelper;
import com.tickaroo.rubik.mvp.MvpLceContextView;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.TikScreenPresenter;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.ticker.create.form.TikCreateFormActivity;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.recyclerview.adapter.TikScreenItemsAdapter;

import java.io.Serializable;
import java.util.Map;

/**
 * One step of the create ticker flow: lists the organisations, sportstype groups, sportstypes or
 * templates Rubik offers for the ref. A chosen row leads to the next step or to the create form; a
 * step closes with the form (result {@link TikTickerConfig#REQUEST_NEXT_REF}).
 */
public class TikCreateChooseActivity extends AppCompatActivity implements MvpLceContextView<TikScreenModel>, ITikScreenActionDelegate {

    private static final String KEY_TITLE = "title";

    /**
     * Created on the first successful loadData and stopped in onDestroy; it stays null when no
     * provider exists for the ref, and then didInteract ignores taps.
     */
    private IScreenProvider provider;

    private TikScreenPresenter<TikCreateChooseActivity> presenter;

    private TikScreenItemsAdapter adapter;

    private RecyclerView contentView;

    /**
     * The ref must implement Serializable or the cast throws ClassCastException; title may be null
     * until a screen title arrives in setData.
     */
    public static Intent getStartIntent(Context context, IAbstractRef ref, String title) {
        Intent intent = new Intent(context, TikCreateChooseActivity.class);
        intent.putExtra(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF, (Serializable) ref);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_choose);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra(KEY_TITLE));

        // The list and adapter must exist before loadData runs, because showLoading hides
        // contentView.
        contentView = findViewById(R.id.contentView);
        contentView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TikScreenItemsAdapter(this, this, null, this);
        contentView.setAdapter(adapter);

        // Navigation from the presenter reaches startIntent with no presentation, so a next step
        // opened this way starts without a title until its screen provides one.
        presenter = new TikScreenPresenter<TikCreateChooseActivity>(TickarooApiProvider.getSingleton(this)) {
            @Override
            public void navigateToRef(IAbstractRef abstractRef) {
                startIntent(abstractRef, null);
            }
        };
        // Attached before loadData, because loadData hands this presenter to the provider.
        presenter.attachView(this);
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        // provider is null here when loading failed, and then there is nothing to stop.
        if (provider != null) {
            provider.stopUpdatingScreen();
        }
        presenter.detachView(false);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData(boolean pullToRefresh) {
        showLoading(pullToRefresh);
        // Only the first call, or a call after a failed one, builds the provider; later calls such
        // as a pull to refresh only show the loading view and leave the running provider to
        // deliver the next screen.
        if (provider == null) {
            IAbstractRef ref = (IAbstractRef) getIntent().getSerializableExtra(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF);
            // An enter-process ref is not shown itself; this step lists the screen of its initial
            // ref.
            if (ref instanceof IEnterProcessRef) {
                ref = ((IEnterProcessRef) ref).getInitialRef();
            }
            provider = TikRubik.getSingleton().getUiFactory().defaultScreenProvider(ref);
            // No provider for this ref: the default error text is shown and provider stays null,
            // so the next loadData tries again.
            if (provider == null) {
                showError(new IllegalArgumentException(getString(R.string.error_text_default)), pullToRefresh);
                return;
            }
            provider.startUpdatingScreen(presenter);
        }
    }

    @Override
    public void setData(TikScreenModel data) {
        // The screen's title replaces the intent's title only when the screen has one, while the
        // adapter always takes the full item list.
        if (data.getScreen() != null && data.getScreen().getTitle() != null) {
            setTitle(data.getScreen().getTitle());
        }
        adapter.setItems(data.getScreenItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // showContent leaves the error view as it is, so a previous error is cleared here.
        findViewById(R.id.loadingView).setVisibility(View.VISIBLE);
        findViewById(R.id.errorView).setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        findViewById(R.id.loadingView).setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        findViewById(R.id.loadingView).setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        TextView errorView = findViewById(R.id.errorView);
        errorView.setText(e.getMessage());
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback dialogPresenterCallback) {
        MvpLceContextView.DefaultImpls.showDialog(this, dialogDescriptor, dialogPresenterCallback);
    }

    /**
     * Further select steps open in a new step, the create ref in the create form; anything else
     * (alerts) goes to the app's ref handler.
     */
    @Override
    public void startIntent(IAbstractRef ref, String presentation) {
        // presentation becomes the title of the next screen; both targets use REQUEST_NEXT_REF so
        // onActivityResult can close this step when they finish, and a null ref does nothing.
        if (ref instanceof ICreateTickerRef) {
            startActivityForResult(TikCreateFormActivity.getStartIntent(this, ref, presentation), TikTickerConfig.REQUEST_NEXT_REF);
        } else if (ref instanceof ICreateTickerOrgaSelectRef || ref instanceof ICreateTickerSportstypeGroupSelectRef
                || ref instanceof ICreateTickerSportstypeSelectRef || ref instanceof ICreateTickerCustomTemplateSelectRef) {
            startActivityForResult(getStartIntent(this, ref, presentation), TikTickerConfig.REQUEST_NEXT_REF);
        } else if (ref != null) {
            TikTickerConfig.getRefHandler().handleRef((Activity) this, ref, presentation, false, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child counts: a cancelled form or Back leaves this step open, while
        // RESULT_OK is forwarded with the child's data and this step finishes too. Example: with
        // three choose steps open, a saved form finishes all three in turn, each handing the same
        // data up.
        if (requestCode == TikTickerConfig.REQUEST_NEXT_REF && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean isValidReftype(Class<? extends IAbstractRef> clazz) {
        return Tickaroo.getUiConfig().isRefAllowed(clazz);
    }

    @Override
    public void didInteract(IUIEventWrapper wrapper, IApiObject object) {
        // Taps that come before a provider exists, or after it failed to load, are dropped.
        if (provider != null) {
            provider.didInteractWithElement(UIEventHelper.resolve(wrapper, object), object);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return contentView;
    }

    @Override
    public int getPositionForAnchor(String anchor) {
        return adapter.getPositionForAnchor(anchor);
    }

    @Override
    public void triggerAction(IAbstractAction action) {
        presenter.triggerAction(action);
    }

    @Override
    public void callUrl(String link, int linkType, Map<String, Object> params) {
    }

    @Override
    public void setForceCloseKeyboard() {
    }
}

package com.tickaroo.common.model.action;

import android.app.Activity;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.common.config.callback.ITikIntentStarter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Interface that hands in the activity and recyclerview to the actions
 * that can be executed on a screen
 */
public interface ITikScreenActionDelegate extends ITikIntentStarter {

    /**
     * Link kinds passed to callUrl; only these values fit the LinkType annotation.
     */
    int LINK_TYPE_REFRESH = 0;
    int LINK_TYPE_LOAD_META_INFO = 1;
    int LINK_TYPE_FOLLOW = 2;
    int LINK_TYPE_BLOCK = 3;

    /**
     *
     * @return  The current Activity on which the action is performed
     */
    public Activity getActivity();

    /**
     *
     * @return  The RecyclerView that the will be scrolled to a certain position in case of an anchor-action
     */
    public RecyclerView getRecyclerView();

    /**
     * Returns the position of an item (maybe a header) in the list for usage with
     * Anchors
     */
    public int getPositionForAnchor(String anchor);

    void triggerAction(IAbstractAction action);

    /**
     * params may be null, as it is for meta info loads.
     */
    void callUrl(String link, @LinkType int linkType, Map<String,Object> params);

    void setForceCloseKeyboard();

    @IntDef({LINK_TYPE_REFRESH,LINK_TYPE_LOAD_META_INFO,LINK_TYPE_FOLLOW,LINK_TYPE_BLOCK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkType{}

}

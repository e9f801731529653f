/*
 * RxJava Func1 that stamps a load reason onto the ticker-load analytics events of a screen, for
 * use in a map step. It mutates the events in place and returns the same screen object, so the
 * stream passes it on unchanged otherwise. setLoadReason must be called before the screen passes
 * through.
 */
package com.tickaroo.common.http.rx;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.ITickerLoadEvent;
import com.tickaroo.apimodel.analytics.LoadReason;

import rx.functions.Func1;

public class TikScreenActionHandler implements Func1<IScreen,IScreen>
{

    /**
     * Null until setLoadReason runs; events then get null as their reason.
     */
    private LoadReason loadReason;

    @Override
    public IScreen call(IScreen tickerShowScreen) {

        // A null screen, or one without actions, is returned as is.
        if (tickerShowScreen != null && tickerShowScreen.getActions() != null){

            for (IAbstractAction actionWrapper: tickerShowScreen.getActions()){

                // Attach the loadReason to all screen analytics events.
                // One of the parameters for ticker loads is the loadreason
                if (actionWrapper instanceof ITrackAction){
                    IEvent event = ((ITrackAction)actionWrapper).getEvent();

                    // Events of other types and track actions without an event are left untouched.
                    if (event != null && event instanceof ITickerLoadEvent){
                        ((ITickerLoadEvent)event).setLoadreason(loadReason);
                    }
                }
            }
        }

        return tickerShowScreen;
    }

    public void setLoadReason(LoadReason reason){
        this.loadReason = reason;
    }
}

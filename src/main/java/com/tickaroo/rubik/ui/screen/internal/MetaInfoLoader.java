/*
 * Polls the ticker meta info screen endpoint for one local id and hands each successful screen to
 * the handler after rewriting its actions. The constructor fires the first request, and every
 * response, successful or not, schedules a timer whose completion (onComplete) loads again,
 * forming a repeating cycle. The response's comments actions get edit refs, meta info actions are
 * dropped, and social search and event filter actions are appended according to the current
 * MetaInfoOptions. The resulting list is kept so getLastActions can merge it into other action
 * arrays. start() and stop() resume and halt the cycle.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.ISocialSearchAction;
import com.tickaroo.apimodel.ITickerEventFilterAction;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.ITimer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MetaInfoLoader implements CompletionListener {

   private final IRubikEnvironment environment;

   private final String localId;

   /**
    * Set by schedule() after each response and cancelled by start() and stop().
    */
   private ITimer timer = null;
   private MetaInfoOptions options;
   private final Handler<ITickerShowScreen> handler;

   /**
    * Non-null while a request is in flight; cleared by the response callback and by stop().
    */
   private Cancellable request;

   /**
    * Passed unchanged to createTimer for every reschedule.
    */
   private final double delay = 45;

   /**
    * Actions from the last 200 response; an empty list until one arrives.
    */
   private List<IAbstractAction> lastActions = new ArrayList<>();

   private IRubikSportstype sportstype;
   private boolean useFilter;

   public MetaInfoLoader(IRubikEnvironment environment, IRubikSportstype sportstype, String localId, MetaInfoOptions options, Handler<ITickerShowScreen> handler) {
      this.environment = environment;
      this.localId = localId;
      this.options = options;
      this.handler = handler;
      this.sportstype = sportstype;
      // Sportstypes with id "conference" never receive event filter actions.
      if(sportstype.getId().equals("conference")){
         useFilter = false;
      } else {
         useFilter = true;
      }
      // Loading begins during construction, so the polling cycle is already running before start()
      // is called.
      load();
   }

   /**
    * Options are read when a response arrives, so a change here affects the next successful
    * response.
    */
   public void setOptions(MetaInfoOptions options) {
      this.options = options;
   }

   public void start() {
      // Does nothing while a request is in flight; otherwise the pending timer is cancelled so
      // that only the load started here continues the cycle.
      if (request == null) {
         if (timer != null) {
            timer.cancel();
         }
         load();
      }
   }

   public void stop() {
      if (timer != null) {
         timer.cancel();
      }
      if (request != null) {
         request.cancel();
         request = null;
      }
   }

   @Override
   public void onComplete() {
      load();
   }

   /**
    * Returns oldActions followed by the stored actions, e.g. old [a, b] and stored [c] give [a, b,
    * c]; a null or empty oldActions yields only the stored ones.
    */
   public IAbstractAction[] getLastActions(IAbstractAction[] oldActions) {
      List<IAbstractAction> actions = new ArrayList<>();

      if (oldActions != null && oldActions.length > 0) {
         for (IAbstractAction action : oldActions) {
            actions.add(action);
         }
      }

      actions.addAll(lastActions);

      return actions.toArray(new IAbstractAction[actions.size()]);

   }

   private void schedule() {
      timer = environment.getGameManager().createTimer(delay, this);
   }

   private void load() {
      ParamsBuilder params = new ParamsBuilder().addParam("local_id", localId);
      String url = ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(params);
      request = environment.makeApiRequest(HttpRequestMethod.GET, url, null, new HttpResponseCallback<IModel>() {
         @Override
         public void onRequestComplete(HttpResponse<IModel> response) {
            // Cleared first so that start() can issue a new request while this response is
            // processed.
            request = null;
            if (response.getStatus() == 200) {
               ITickerShowScreen screen = (ITickerShowScreen) response.getEntity();
               List<IAbstractAction> actions = new ArrayList<>();

               for (IAbstractAction action : screen.getActions()) {
                  // Comments actions are kept with a rewritten ref, meta info actions are dropped
                  // and all other actions pass through in their original order.
                  if (environment.getModelOperations().isInstanceOf(action, ICommentsAction.class)) {
                     // replace the ref of comments actions with an edit ref
                     ICommentsAction commentsAction = (ICommentsAction) action;
                     ICommentsEditRef ref = environment.getApiFactory().createCommentsEditRef();
                     ICommentsRef actionsRef = (ICommentsRef) commentsAction.getRef();
                     ref.setRefid(actionsRef.getRefid());
                     ref.setReftype(actionsRef.getReftype());
                     commentsAction.setRef(ref);
                     actions.add(commentsAction);
                  } else if (!environment.getModelOperations().isInstanceOf(action, IMetaInfoAction.class)) {
                     // only forward non-metainfo actions from original ticker.showscreen
                     actions.add(action);
                  }
               }

               if (options.showSocialSearch()) {
                  // A HashSet, so the order of items in the resulting array is not fixed.
                  Set<String> items = new HashSet<>();
                  items.add("twitter");
                  items.add("youtube");
                  items.add("instagram");
                  items.add("gfycat");
                  items.add("soundcloud");

                  if (options.showOpta()) {
                     items.add("opta");
                  }
                  if (options.showGetty()) {
                     items.add("getty");
                  }
                  if (options.showDpa()) {
                     items.add("dpa");
                  }

                  ISocialSearchAction socialSearchAction = environment.getApiFactory().createSocialSearchAction();
                  socialSearchAction.set_id("social-link-action");
                  // A fixed id and sort key "z" are used for the appended social search action.
                  socialSearchAction.set_sort("z");
                  socialSearchAction.setItems(items.toArray(new String[items.size()]));
                  socialSearchAction.setTitle(environment.locale().general().actionSocialSearch());

                  actions.add(socialSearchAction);
               }

               // If both flags are set, two filter actions with the same id but different titles
               // are added.
               if (useFilter) {
                  if (options.showFilterShow()) {
                     ITickerEventFilterAction filterAction = environment.getApiFactory().createTickerEventFilterAction();
                     filterAction.set_id("action_toggle_event_filter");
                     filterAction.setTitle(environment.locale().general().actionEventFilterShow());
                     actions.add(filterAction);
                  }

                  if (options.showFilterHide()) {
                     ITickerEventFilterAction filterAction = environment.getApiFactory().createTickerEventFilterAction();
                     filterAction.set_id("action_toggle_event_filter");
                     filterAction.setTitle(environment.locale().general().actionEventFilterHide());
                     actions.add(filterAction);
                  }
               }

               // Replaced only on a 200 response, so failures keep the previous actions.
               lastActions = actions;

               screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));

               handler.handle(screen);

            }

            // Rescheduled regardless of status, so a failed request is retried after the same
            // delay.
            schedule();
         }
      });

   }

}

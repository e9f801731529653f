/*
 * Installs the default UI behaviour when constructed. Clicks on rows, owners, media, highlight and
 * icon items, affiliations, opponents and ref spans navigate to the target's ref. Clicks and auto
 * events on actions trigger them, and clicks on action refs trigger the referenced action. Each
 * handler is registered without an id, so it sits under the manager's default key, and an
 * id-specific handler for the same event and type is tried first. Registering again for the same
 * event, type and no id replaces a default.
 */
package com.tickaroo.rubik.ui.events.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.events.AutoEvent;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * Default Event Handler Manager.
 * Registers the default behaviour of the events.
 */
public class DefaultEventHandlerManager extends AbstractEventHandlerManager{

    /**
     * The environment must be stored by super before the registrations below, since the comparator
     * consults it once a second type is added for an event class.
     */
    public DefaultEventHandlerManager(IRubikEnvironment environment) {
       super(environment);

    // A row's ref may wrap an action; in that case the wrapped action is dispatched again instead
    // of being navigated to.
    registerHandler(new IUIEventHandler<ClickEvent, IAbstractRow,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IAbstractRow targetObject, IScreenActionPresenter<IScreen> presenter) {
            // A row without a ref ignores the click.
            if (targetObject.getRef() != null){
                if (environment.getModelOperations().isInstanceOf(targetObject.getRef(), IActionRef.class)){
                    // Re-entering handleEvent with the same ClickEvent selects the handler
                    // registered for the action's type, including any id-specific one, instead of
                    // triggering the action directly.
                    DefaultEventHandlerManager.this.handleEvent(event, ((IActionRef)targetObject.getRef()).getAction(), presenter);
                }else {
                    // Any other kind of ref is handed to the presenter for navigation.
                    presenter.navigateToRef(targetObject.getRef());
                }
            }
        }
    }, ClickEvent.class, IAbstractRow.class,null);

    // Owners navigate to their ref on click and ignore the click when the ref is null; the next
    // six registrations repeat this for other target types.
    registerHandler(new IUIEventHandler<ClickEvent, IOwner,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IOwner targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IOwner.class,null);

    registerHandler(new IUIEventHandler<ClickEvent, IRowMediaItem,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IRowMediaItem targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IRowMediaItem.class,null);

    registerHandler(new IUIEventHandler<ClickEvent, IAbstractHighlightItem,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IAbstractHighlightItem targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IAbstractHighlightItem.class,null);

    registerHandler(new IUIEventHandler<ClickEvent, IRowIconItem,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IRowIconItem targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IRowIconItem.class,null);

    registerHandler(new IUIEventHandler<ClickEvent, IAffiliation,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IAffiliation targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IAffiliation.class,null);

    registerHandler(new IUIEventHandler<ClickEvent, IOpponent,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IOpponent targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IOpponent.class,null);

    registerHandler(new IUIEventHandler<ClickEvent, IRefSpan,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IRefSpan targetObject, IScreenActionPresenter<IScreen> presenter) {
            if (targetObject.getRef() != null){
                presenter.navigateToRef(targetObject.getRef());
            }
        }
    }, ClickEvent.class, IRefSpan.class,null);

    // No null check on the target is needed, because handleEvent returns before dispatch when the
    // target is null.
    registerHandler(new IUIEventHandler<ClickEvent, IAbstractAction,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IAbstractAction targetObject, IScreenActionPresenter<IScreen> presenter) {
            presenter.triggerAction(targetObject);
        }
    }, ClickEvent.class, IAbstractAction.class, null);

    // Auto events need their own registration because handlers are keyed by exact event class; the
    // action is triggered just as on a click.
    registerHandler(new IUIEventHandler<AutoEvent, IAbstractAction,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(AutoEvent event, IAbstractAction targetObject, IScreenActionPresenter<IScreen> presenter) {
            presenter.triggerAction(targetObject);
        }
    }, AutoEvent.class, IAbstractAction.class, null);


    // Unlike the row path, this triggers the referenced action directly, so no handler registered
    // for the action's id or type is consulted.
    registerHandler(new IUIEventHandler<ClickEvent, IActionRef,IScreenActionPresenter<IScreen>>() {
        @Override
        public void call(ClickEvent event, IActionRef targetObject, IScreenActionPresenter<IScreen> presenter) {
            presenter.triggerAction(targetObject.getAction());
        }
    }, ClickEvent.class, IActionRef.class, null);

    }

}

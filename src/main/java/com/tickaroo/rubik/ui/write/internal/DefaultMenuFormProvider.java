/*
 * Shows a popover form with one group per Entry, each holding a flat inline menu of actions with
 * an optional preselected index. startUpdatingForm builds the groups between willCreateForm and
 * didCreateForm and adds a cancel button last. Picking any menu entry passes the action to the
 * handler and then always finishes the popover; submit does nothing.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

@JsType
public class DefaultMenuFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IInlineMenuFormElementDelegate
{
    private final Entry[] entries;
    private final Handler<IRubikMenuAction> handler;

    public DefaultMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String headline, IRubikMenuAction[] menuActions,
            final Handler<IRubikMenuAction> handler)
    {
        // A single headline and its actions become one Entry in the main area with selected index
        // -1.
        this(sportstypeManager, environment, new Entry[] { new Entry(headline, menuActions) }, handler);
    }

    @JsExport
    public DefaultMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, Entry[] entries, Handler<IRubikMenuAction> handler)
    {
        super(sportstypeManager, environment);
        this.entries = entries;
        this.handler = handler;
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter)
    {
        super.startUpdatingForm(formPresenter, screenPresenter);

        formPresenter.willCreateForm();

        // One form group per Entry, created in array order, each with its own inline menu.
        for (Entry entry : entries)
        {
            IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(entry.getHeadline(), entry.getArea(), true));

            InlineMenuFormElementDescriptor menuDescriptor = new InlineMenuFormElementDescriptor(entry.getActions(), entry.getSelectedIndex());
            formPresenter.createInlineMenuFormElement(group, menuDescriptor, this);
        }
        // The cancel button follows all groups and precedes didCreateForm.
        formPresenter.createCancelButton(environment.locale().general().cancel());
        formPresenter.didCreateForm();
    }

    @Override
    public void stopUpdatingForm()
    {
        super.stopUpdatingForm();
    }

    @Override
    public void submit(ISubmitCallback callback)
    {
        // Do Nothing
    }

    @Override
    public void menuEntrySelected(IRubikMenuAction action)
    {
        // The handler runs before the popover is finished, and the popover is finished whatever
        // the handler does.
        handler.handle(action);
        withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>()
        {

            @Override
            public void call(IPopoverFormPresenter formPresenter)
            {
                formPresenter.didFinishForm(null);
            }
        });
    }

    /**
     * Immutable description of one menu group: headline, actions, area and the preselected index
     * passed to the menu descriptor.
     */
    public static class Entry
    {
        private final String headline;
        private final IRubikMenuAction[] actions;
        private final FormGroupArea area;
        private final int selectedIndex;

        public Entry(String headline, IRubikMenuAction[] actions, FormGroupArea area, int selectedIndex)
        {
            this.headline = headline;
            this.actions = actions;
            this.area = area;
            this.selectedIndex = selectedIndex;
        }

        public Entry(String headline, IRubikMenuAction[] actions, FormGroupArea area)
        {
            // Defaults the selected index to -1.
            this(headline, actions, area, -1);
        }

        public Entry(String headline, IRubikMenuAction[] actions)
        {
            // Defaults to the main area with selected index -1.
            this(headline, actions, FormGroupArea.MainArea, -1);
        }

        public String getHeadline()
        {
            return headline;
        }

        public IRubikMenuAction[] getActions()
        {
            return actions;
        }

        public FormGroupArea getArea()
        {
            return area;
        }

        public int getSelectedIndex()
        {
            return selectedIndex;
        }
    }

}

/*
 * Shows a popover form with one group per MainEntry, each holding an inline grouped menu whose
 * entries may have child actions and a preselected child. startUpdatingForm builds the form
 * between willCreateForm and didCreateForm and ends it with a cancel button. A menu selection is
 * passed to the handler, and its boolean result together with closeOnSelect decides whether the
 * popover finishes or stays open. SubEntry and MainEntry are immutable holders whose values are
 * forwarded unchanged into the menu descriptors.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.HandlerWithResult;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

@JsType
public class DefaultGroupedMenuFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IInlineMenuFormElementDelegate
{
    private final MainEntry[] entries;
    private final HandlerWithResult<IRubikMenuAction> handler;
    /**
     * When false, the handler can keep the popover open by returning true from handleWithResult.
     */
    private boolean closeOnSelect = true;

    public DefaultGroupedMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String headline, SubEntry[] entries,
            final HandlerWithResult<IRubikMenuAction> handler)
    {
        // A single headline and its entries become one MainEntry in the main area with no
        // selection, and selection always closes the popover.
        this(sportstypeManager, environment, new MainEntry[] { new MainEntry(headline, entries) }, handler, true);
    }

    @JsExport
    public DefaultGroupedMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, MainEntry[] entries,
            final HandlerWithResult<IRubikMenuAction> handler, boolean closeOnSelect)
    {
        super(sportstypeManager, environment);
        this.entries = entries;
        this.handler = handler;
        this.closeOnSelect = closeOnSelect;
    }

    public DefaultGroupedMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, MainEntry[] entries,
            HandlerWithResult<IRubikMenuAction> handler)
    {
        this(sportstypeManager, environment, entries, handler, true);
    }

    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter)
    {
        super.startUpdatingForm(formPresenter, screenPresenter);

        formPresenter.willCreateForm();

        // Each MainEntry becomes its own form group using its headline and area, so the groups
        // appear in array order.
        for (MainEntry entry : entries)
        {
            IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(entry.getHeadline(), entry.getArea(), true));

            InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry[] mainEntries = new InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry[entry.getEntries().length];
            // Each SubEntry is copied into a GroupedMenuEntry at the same index, so the entry's
            // selected index refers to the same position.
            for (int i = 0; i < entry.getEntries().length; i++)
            {
                SubEntry subEntry = entry.getEntries()[i];
                mainEntries[i] = new InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry(subEntry.getAction(), subEntry.getChildActions(), subEntry.getSelectedChildIndex());
            }
            InlineGroupedMenuFormElementDescriptor menuDescriptor = new InlineGroupedMenuFormElementDescriptor(mainEntries, entry.getSelectedIndex());
            formPresenter.createInlineGroupedMenuFormElement(group, menuDescriptor, this);
        }
        // The cancel button is created after all groups and before didCreateForm.
        formPresenter.createCancelButton(environment.locale().general().cancel());
        formPresenter.didCreateForm();
    }

    @Override
    public void stopUpdatingForm()
    {
        super.stopUpdatingForm();
    }

    /**
     * Selections finish the form through menuEntrySelected, so there is nothing to submit.
     */
    @Override
    public void submit(ISubmitCallback callback)
    {
        // Do Nothing
    }

    @Override
    public void menuEntrySelected(IRubikMenuAction action)
    {
        // The handler runs first on every selection, even when closeOnSelect is true. The popover
        // stays open only when the handler returns true and closeOnSelect is false; for example
        // true/true, false/false and false/true all close it.
        if (handler.handleWithResult(action) && closeOnSelect == false)
        {
            // The handler wants to handle the event himself and closeOnSelect is false.
            // so we do nothing
        }
        else
        {
            // Menu selection allowed to close the popover
            withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>()
            {

                @Override
                public void call(IPopoverFormPresenter formPresenter)
                {
                    formPresenter.didFinishForm(null);
                }
            });
        }
    }

    /**
     * One top-level action in a grouped menu together with its child actions and the index of the
     * preselected child.
     */
    public static class SubEntry
    {
        private final IRubikMenuAction action;
        private final IRubikMenuAction[] childActions;
        private final int selectedChildIndex;

        public SubEntry(IRubikMenuAction action, IRubikMenuAction[] childActions, int selectedChildIndex)
        {
            this.action = action;
            this.childActions = childActions;
            this.selectedChildIndex = selectedChildIndex;
        }

        public IRubikMenuAction getAction()
        {
            return action;
        }

        IRubikMenuAction[] getChildActions()
        {
            return childActions;
        }

        int getSelectedChildIndex()
        {
            return selectedChildIndex;
        }
    }

    /**
     * One form group: a headline, its grouped entries, the group area and the index of the
     * preselected entry.
     */
    public static class MainEntry
    {
        private final String headline;
        private final SubEntry[] entries;
        private final int selectedIndex;
        private final FormGroupArea area;

        public MainEntry(String headline, SubEntry[] entries, FormGroupArea area, int selectedIndex)
        {
            this.headline = headline;
            this.entries = entries;
            this.selectedIndex = selectedIndex;
            this.area = area;
        }

        public MainEntry(String headline, SubEntry[] entries, FormGroupArea area)
        {
            // Defaults the selected index to -1, which is passed on as is to the menu descriptor.
            this(headline, entries, area, -1);
        }

        public MainEntry(String headline, SubEntry[] entries)
        {
            // Defaults to the main area with selected index -1.
            this(headline, entries, FormGroupArea.MainArea, -1);
        }

        public String getHeadline()
        {
            return headline;
        }

        public SubEntry[] getEntries()
        {
            return entries;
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

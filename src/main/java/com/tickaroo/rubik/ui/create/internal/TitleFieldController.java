/*
 * Presents a single-line text field for a game title, prefilled from the meta info's title or left
 * empty for a new game. Reads pass through Helpers.getTrimmedString, and validation accepts a
 * title of 3 to 256 characters, showing a too-short or too-long error otherwise.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class TitleFieldController extends AbstractFieldController<String, IStringFormField> {

    public TitleFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, String sportstypeId, ITitleGameMetaInfo metaInfo, boolean enabled) {
        super(environment, sportstypeId);

        // A new game, with no meta info, starts with an empty title, which fails validation until
        // at least three characters are entered.
        String value = "";
        if (metaInfo != null) {
            value = metaInfo.getTitle();
        }

        formField = presenter.createStringFormField(group, new StringFormFieldDescriptor(
                locale.formCreateTitleFieldTitle(),
                locale.formCreateTitleFieldAltText(),
                value,
                StringFormFieldDescriptor.KeyboardType.Text,
                true,
                enabled), this);
    }

    @Override
    public void setValue(String value) {
        formField.setValue(value);
    }

    @Override
    public String getValue() {
        // Validation, the stored title and change detection all use this processed text rather
        // than the raw field text.
        return Helpers.getTrimmedString(formField.getValue());
    }

    @Override
    public boolean validate() {
        String value = getValue();

        // The bounds are inclusive. For example, "ab" (2) fails as too short, "abc" (3) passes,
        // 256 characters pass, and 257 fail as too long.
        if (value.length() < 3) {
            formField.setError(locale.formCreateTitleFieldTooShort());
            return false;
        } else if (value.length() > 256) {
            formField.setError(locale.formCreateTitleFieldTooLong());
            return false;
        } else {
            setError(null);
            return true;
        }
    }

}

/*
 * Converts either an editor or a sync owner into an API owner with a name, a row image using the
 * gray placeholder, and a ref; a null input returns null. Editors always get a user ref. Sync
 * owners get a user or organization ref chosen by their owner-type string.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IEditor;

public class OwnerBuilder {
	public static IOwner buildOwner(IRubikEnvironment env, IEditor editor) {
		if (editor != null) {
			IOwner owner = env.getApiFactory().createOwner();
			owner.setImage(ImageBuilder.buildImage(env, editor, MediaVersion.Row, ImagePlaceholderFormat.Gray));
			owner.setName(editor.getName());
			IUserRef ref = env.getApiFactory().createUserRef();
			// The user ref takes the editor's get_id value.
			ref.setUserId(editor.get_id());
			owner.setRef(ref);

			return owner;
		}

		return null;
	}

	public static IOwner buildOwner(IRubikEnvironment env, com.tickaroo.sync.IOwner syncOwner) {
		if (syncOwner != null) {
			IOwner owner = env.getApiFactory().createOwner();
			owner.setImage(ImageBuilder.buildImage(env, syncOwner, MediaVersion.Row, ImagePlaceholderFormat.Gray));
			owner.setName(syncOwner.getName());

			// Matching is exact and case-sensitive; any owner type other than "User" or
			// "Organization" leaves the ref unset while the owner is still returned.
			if (syncOwner.getOwnerType().equals("User")) {
				IUserRef ref = env.getApiFactory().createUserRef();
				ref.setUserId(syncOwner.get_id());
				owner.setRef(ref);
			}
			else if (syncOwner.getOwnerType().equals("Organization")) {
				IOrganizationRef ref = env.getApiFactory().createOrganizationRef();
				ref.setOrganizationId(syncOwner.get_id());
				owner.setRef(ref);
			}

			return owner;
		}

		return null;
	}


}

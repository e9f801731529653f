/*
 * The two kinds of text paragraph a paragraph descriptor can carry.
 */
package com.tickaroo.rubik.ui.forms;

public enum FormTextParagraphType {
	Default, Address
}

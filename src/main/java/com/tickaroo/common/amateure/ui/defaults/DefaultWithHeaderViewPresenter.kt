/*
 * Declares DefaultWithHeaderViewPresenter as an empty class with no members.
 */
package com.tickaroo.common.amateure.ui.defaults

class DefaultWithHeaderViewPresenter

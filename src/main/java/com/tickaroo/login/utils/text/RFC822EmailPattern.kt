/*
 * Builds one compiled Pattern from RFC 822 grammar pieces composed as strings. The pattern has no
 * anchors, so matches() tests a whole string while find() accepts an address inside longer text.
 */
package com.tickaroo.login.utils.text

import java.util.regex.Pattern

/**
 * An address (addr-spec) as RFC 822 defines it: local-part "@" domain, where the local part is
 * dot-separated atoms or quoted strings and the domain dot-separated atoms or domain literals.
 */
object RFC822EmailPattern {
    private const val ATOM = "[^\\x00-\\x20\\x7f-\\uffff()<>@,;:\\\\\".\\[\\]]+"
    private const val QUOTED_STRING = "\"(?:[\\x00-\\x0c\\x0e-\\x21\\x23-\\x5b\\x5d-\\x7f]|\\\\[\\x00-\\x7f])*\""
    private const val DOMAIN_LITERAL = "\\[(?:[\\x00-\\x0c\\x0e-\\x5a\\x5e-\\x7f]|\\\\[\\x00-\\x7f])*\\]"
    /**
     * Each composed piece is a non-capturing group, so the final pattern defines no capture
     * groups.
     */
    private const val WORD = "(?:$ATOM|$QUOTED_STRING)"
    private const val SUB_DOMAIN = "(?:$ATOM|$DOMAIN_LITERAL)"

    @JvmStatic
    val pattern: Pattern = Pattern.compile("$WORD(?:\\.$WORD)*@$SUB_DOMAIN(?:\\.$SUB_DOMAIN)*")
}

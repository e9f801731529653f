/*
 * Renders plain text with span attributes as an HTML string. The constructor turns each span
 * attribute into a Modifier, which holds a start and end offset, a type string and an optional
 * reference. It then splits partly overlapping inline spans so their tags nest, and sorts the
 * result by start. toHtml walks every character offset, writing the close and open tags due at
 * that offset before the escaped character, and removes each Modifier once its tag is closed.
 * Attrs maps a type string to its HTML tag; types it doesn't know produce no tags, only text.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAbstractSpan;
import com.tickaroo.apimodel.text.IRefSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttrsToHtml {

    /**
     * Sorted by start after construction; toHtml removes entries as their tags close, so the first
     * conversion uses the list up.
     */
    private List<Modifier> modifiers;
    /**
     * HTML from the first toHtml call, null before it.
     */
    private String output;
    private String input;

    public AttrsToHtml(String content, IAbstractAttribute[] attributes) {
        // Null content becomes empty text, so the loop in toHtml still runs once, for offset 0.
        this.input = content != null ? content : "";
        this.modifiers = initModifiers(attributes);
    }

    public String toHtml() {
        // Returns the cached markup, because a second pass would find the closed modifiers already
        // removed from the list.
        if (output != null) {
            return output;
        }

        output = "";

        // The loop runs one step past the last character (i == length) so spans ending at the
        // text's end still get their close tags; that step writes no character. Example: "ab" with
        // bold [0,2) gives "<strong>ab</strong>".
        for (int i = 0; i <= input.length(); i++) {
            if (modifiers.isEmpty() == false) {
                output += addTagsForCharIndex(i);
            }

            if (i < input.length()) {
                output += escapeHtmlChar(Character.toString(input.charAt(i)));
            }
        }
        return output;
    }

    /**
     * Escapes one character for element content; a newline becomes a line break tag rather than an
     * entity.
     */
    private String escapeHtmlChar(String character) {
        switch (character) {
            case "\"":
                return "&quot;";
            case "&":
                return "&amp;";
            case "'":
                return "&apos;";
            case "<":
                return "&lt;";
            case ">":
                return "&gt;";
            case "\n":
                return "<br>";
            default:
                return character;
        }
    }

    /**
     * Builds the markup due at one offset: close tags first, then open tags, so adjacent bold
     * [0,5) and italic [5,8) give "</strong><em>" at offset 5. End offsets are exclusive, as the
     * close tag is written before the character at end.
     */
    private String addTagsForCharIndex(int charIndex) {
        String closeTags = "";
        String openTags = "";

        Iterator<Modifier> iterator = modifiers.iterator();
        while (iterator.hasNext()) {
            final Modifier mod = iterator.next();

            // A span whose start is after its end is skipped and never removed, so it produces no
            // tags.
            if (mod.getStart() > mod.getEnd()) {
                continue;
            }

            // A zero-length span opens and closes at once and is removed, leaving an empty element
            // in the output.
            if ((mod.getStart() == charIndex) && (mod.getStart() == mod.getEnd())) {
                openTags += openTag(mod, textStartsWithHttp(charIndex));
                openTags += closeTag(mod);
                iterator.remove();
            } else if (mod.getStart() == charIndex) {
                openTags += openTag(mod, textStartsWithHttp(charIndex));
            } else if (mod.getEnd() == charIndex) {
                // Close tags are prepended, so spans later in the start-sorted list close first:
                // bold [0,10) then italic [2,10) give "</em></strong>" at offset 10, the reverse
                // of their opening order.
                closeTags = closeTag(mod) + closeTags;
                iterator.remove();
            }
        }

        return closeTags + openTags;
    }

    /**
     * Unknown types give an empty string, as in openTag, so their text is still written untagged.
     */
    private String closeTag(Modifier modif) {
        Attrs attr = Attrs.valueOfType(modif.getType());
        if (attr == null) {
            return "";
        }

        return "</" + attr.getTag() + ">";
    }

    /**
     * Only link spans get attributes: a CSS class when the linked text begins with "http", and an
     * href with a new-tab target when the reference is a URL reference whose URL is not a
     * javascript: URL.
     */
    private String openTag(Modifier modif, boolean textStartsWithHttp) {
        Attrs attr = Attrs.valueOfType(modif.getType());
        if (attr == null) {
            return "";
        }

        String attrs = "";
        if (attr.equals(Attrs.REF_SPAN)) {
            if (textStartsWithHttp) {
                attrs += " class=\"tickaroo-event-item-content-text-link\"";
            }

            if ((modif.getRef() != null) && (modif.getRef() instanceof IUrlRef)) {
                String url = String.valueOf(((IUrlRef) modif.getRef()).getUrl());
                if (!isScriptUrl(url)) {
                    attrs += " href=\"" + escapeAttributeValue(url) +
                            "\" target=\"_blank\"";
                }
            }
        }

        return "<" + attr.getTag() + attrs + ">";
    }

    /**
     * Drops every character at or below the space code point, anywhere in the URL, before a
     * case-insensitive prefix test, so " Java\tScript:x" also counts as a javascript: URL.
     */
    private static boolean isScriptUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c > ' ') {
                sb.append(c);
            }
        }
        return sb.toString().toLowerCase().startsWith("javascript:");
    }

    /**
     * Same entity mapping as escapeHtmlChar but without the newline rule, for text placed inside a
     * double-quoted attribute.
     */
    private static String escapeAttributeValue(String value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    sb.append("&quot;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private boolean textStartsWithHttp(final int charIndex) {
        int caseLength = 4; // http
        int endIndex = Math.min(charIndex + caseLength, input.length());
        String testCase = input.substring(charIndex, endIndex).toLowerCase();
        if (!testCase.equals("http")) {
            return false;
        }
        return true;
    }

    /**
     * Keeps only span attributes, taking the reference from ref spans and dropping other attribute
     * kinds. A null array yields an empty list, so toHtml then outputs just the escaped text.
     */
    private List<Modifier> initModifiers(IAbstractAttribute[] tempAttributes) {
        final List<Modifier> newModifs = new ArrayList<>();

        if (tempAttributes == null) {
            return newModifs;
        }

        for (IAbstractAttribute attribute : tempAttributes) {
            if (attribute instanceof IAbstractSpan) {
                Modifier modif;
                if (attribute instanceof IRefSpan) {
                    IRefSpan refSpan = (IRefSpan) attribute;
                    modif = this.new Modifier(refSpan.getStart(),
                            refSpan.getEnd(),
                            refSpan.get_type(),
                            refSpan.getRef());
                } else {
                    IAbstractSpan span = (IAbstractSpan) attribute;
                    modif = this.new Modifier(span.getStart(),
                            span.getEnd(),
                            span.get_type(), null);
                }
                newModifs.add(modif);
            }
        }

        // Splitting runs before sorting because new pieces are appended at the list's end.
        // Collections.sort is stable, so spans with equal starts keep their list order, which
        // decides their nesting.
        splitIntersections(newModifs);
        Collections.sort(newModifs, new Comparator<Modifier>() {
            public int compare(Modifier m1, Modifier m2) {
                return m1.getStart() - m2.getStart();
            }
        });

        return newModifs;
    }

    /**
     * Repeats passes until one makes no split, since a piece created in one pass may overlap yet
     * another span.
     */
    private void splitIntersections(List<Modifier> modifiers) {
        while (innerSplitIntersections(modifiers))
            ;
    }

    /**
     * Compares every ordered pair, re-reading the size so that pieces appended during the pass are
     * checked too. Lists, list items and quotes never split and are never split.
     */
    private boolean innerSplitIntersections(List<Modifier> modifiers) {
        boolean changed = false;
        for (int i = 0; i < modifiers.size(); i++) {
            Modifier mod1 = modifiers.get(i);

            for (int j = 0; j < modifiers.size(); j++) {
                Modifier mod2 = modifiers.get(j);
                if (mod1 == mod2) {
                    continue;
                }

                if (mod1.type.equals(Attrs.LIST_ITEM.getType())) {
                    continue;
                } else if (mod2.type.equals(Attrs.LIST_ITEM.getType())) {
                    continue;
                } else if (mod1.type.equals(Attrs.UNORDERED_LIST.getType())) {
                    continue;
                } else if (mod2.type.equals(Attrs.UNORDERED_LIST.getType())) {
                    continue;
                } else if (mod1.type.equals(Attrs.ORDERED_LIST.getType())) {
                    continue;
                } else if (mod2.type.equals(Attrs.ORDERED_LIST.getType())) {
                    continue;
                } else if (mod1.type.equals(Attrs.QUOTE_SPAN.getType())) {
                    continue;
                } else if (mod2.type.equals(Attrs.QUOTE_SPAN.getType())) {
                    continue;
                }

                // When mod2 starts inside mod1 and runs past its end, mod2 is cut at mod1's end
                // and the rest becomes a new span with the same type and reference. Example: bold
                // [0,5) and italic [3,8) become bold [0,5), italic [3,5) and italic [5,8),
                // rendered as "<strong>..<em>..</em></strong><em>..</em>".
                if ((mod1.getStart() <= mod2.getStart())
                        && (mod2.getStart() < mod1.getEnd())
                        && (mod2.getEnd() > mod1.getEnd())) {
                    int mod2end = mod2.getEnd();

                    mod2.setEnd(mod1.getEnd());
                    Modifier newMod = this.new Modifier(mod1.getEnd(),
                            mod2end, mod2.getType(), mod2.getRef());
                    modifiers.add(newMod);
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Mutable span range; end is exclusive, and splitting may move it.
     */
    class Modifier {
        private int start;
        private int end;
        private String type;
        private IAbstractRef ref;

        public Modifier(int start, int end, String type, IAbstractRef ref) {
            this.start = start;
            this.end = end;
            this.type = type;
            this.ref = ref;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public String getType() {
            return type;
        }

        public IAbstractRef getRef() {
            return ref;
        }
    }

    /**
     * Maps each API type string to the HTML tag name written for it.
     */
    enum Attrs {
        HEADLINE_SPAN("Tik::ApiModel::Text::HeadlineSpan", "h2"), //$NON-NLS-1$ //$NON-NLS-2$
        BOLD_SPAN("Tik::ApiModel::Text::BoldSpan", "strong"), //$NON-NLS-1$ //$NON-NLS-2$
        ITALIC_SPAN("Tik::ApiModel::Text::ItalicSpan", "em"), //$NON-NLS-1$ //$NON-NLS-2$
        STRIKETHROUG_SPAN("Tik::ApiModel::Text::StrikethroughSpan", "del"), //$NON-NLS-1$//$NON-NLS-2$
        UNDERLINE_SPAN("Tik::ApiModel::Text::UnderlineSpan", "u"), //$NON-NLS-1$ //$NON-NLS-2$
        REF_SPAN("Tik::ApiModel::Text::RefSpan", "a"), //$NON-NLS-1$ //$NON-NLS-2$
        QUOTE_SPAN("Tik::ApiModel::Text::QuoteSpan", "blockquote"), //$NON-NLS-1$ //$NON-NLS-2$
        UNORDERED_LIST("Tik::ApiModel::Text::UnorderedList", "ul"), //$NON-NLS-1$ //$NON-NLS-2$
        ORDERED_LIST("Tik::ApiModel::Text::OrderedList", "ol"), //$NON-NLS-1$ //$NON-NLS-2$
        LIST_ITEM("Tik::ApiModel::Text::ListItem", "li"); //$NON-NLS-1$ //$NON-NLS-2$

        /**
         * Filled in the static block from all constants; valueOfType returns null for a type with
         * no constant.
         */
        private static final Map<String, Attrs> BY_TYPE = new HashMap<>();
        static {
            for (Attrs attr : values()) {
                BY_TYPE.put(attr.type, attr);
            }
        }

        private String type;
        private String tag;

        private Attrs(String type, String tag) {
            this.type = type;
            this.tag = tag;
        }

        public String getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }

        public static Attrs valueOfType(String type) {
            return BY_TYPE.get(type);
        }
    }
}

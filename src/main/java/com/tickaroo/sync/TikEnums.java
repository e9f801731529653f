/*
 * Wraps fixed String and Integer codes in enums so callers can switch on a named constant instead
 * of comparing raw codes. Every enum here follows one pattern: a final field filled once by the
 * implicitly private constructor, a getter, and a static lookup that walks values() in declaration
 * order and returns the first constant whose code equals the argument. The String-backed and
 * Integer-backed groups differ only in the field type, and both compare with equals, so the
 * Integer groups match on numeric value, not object identity. Lookup and getter are inverses:
 * fromInternalValue(c.getInternalValue()) returns c as long as no earlier constant in the same
 * enum holds the same code.
 */
package com.tickaroo.sync;

/**
 * The value groups of {@link TikConstants} as enums; each constant carries its TikConstants value,
 * which getInternalValue returns and fromInternalValue maps back (null for an unknown value).
 */
public class TikEnums {

    /**
     * Two constants, so a lookup makes at most two comparisons; each constant name repeats the
     * suffix of its TikConstants field, e.g. WebEmbedCode takes TikModelEmbedTypeWebEmbedCode.
     */
    public enum TikModelEmbedType {
        WebEmbed(TikConstants.TikModelEmbedTypeWebEmbed),
        WebEmbedCode(TikConstants.TikModelEmbedTypeWebEmbedCode);

        /**
         * Final and set once in the constructor, so a constant's code never changes at runtime;
         * every fromInternalValue in this class matches on this field, never on the constant's
         * name or ordinal.
         */
        private final String internalValue;

        TikModelEmbedType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * values() returns a new copy of the constants array on every call, so each lookup
         * allocates an array and then scans it linearly; the argument is only passed to equals and
         * is never dereferenced here.
         */
        public static TikModelEmbedType fromInternalValue(String internalValue) {
            for (TikModelEmbedType v : values()) {
                // String.equals is exact and case-sensitive, with no trimming, so a code that
                // differs only in case or spacing is treated as unknown; String.equals is also
                // false for a null argument.
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            // Reached when nothing matches; callers must test for null before using the result,
            // because a switch on a null enum reference throws NullPointerException.
            return null;
        }
    }

    /**
     * Declaration order fixes ordinal() and the order in which values() is scanned; reordering
     * these constants changes their ordinals but never the codes that getInternalValue returns.
     */
    public enum TikModelEventHighlightType {
        None(TikConstants.TikModelEventHighlightTypeNone),
        Milestone(TikConstants.TikModelEventHighlightTypeMilestone),
        Sticky(TikConstants.TikModelEventHighlightTypeSticky),
        StickyNoHighlight(TikConstants.TikModelEventHighlightTypeStickyNoHighlight),
        InPlace(TikConstants.TikModelEventHighlightTypeInPlace);

        private final String internalValue;

        TikModelEventHighlightType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelEventHighlightType fromInternalValue(String internalValue) {
            for (TikModelEventHighlightType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Same pattern as the embed types; with four constants, an unknown code costs four equals
     * calls before the null return.
     */
    public enum TikModelGameStateInfoGameOverReason {
        None(TikConstants.TikModelGameStateInfoGameOverReasonNone),
        Penalty(TikConstants.TikModelGameStateInfoGameOverReasonPenalty),
        Score(TikConstants.TikModelGameStateInfoGameOverReasonScore),
        Retirement(TikConstants.TikModelGameStateInfoGameOverReasonRetirement);

        private final String internalValue;

        TikModelGameStateInfoGameOverReason(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelGameStateInfoGameOverReason fromInternalValue(String internalValue) {
            for (TikModelGameStateInfoGameOverReason v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Eight constants, the largest group after the tennis code violations; the enum enforces no
     * order of transitions between these states and only maps codes to constants.
     */
    public enum TikModelMediaUploadState {
        None(TikConstants.TikModelMediaUploadStateNone),
        Waiting(TikConstants.TikModelMediaUploadStateWaiting),
        Exporting(TikConstants.TikModelMediaUploadStateExporting),
        ReadyForUpload(TikConstants.TikModelMediaUploadStateReadyForUpload),
        Uploading(TikConstants.TikModelMediaUploadStateUploading),
        Finished(TikConstants.TikModelMediaUploadStateFinished),
        Failed(TikConstants.TikModelMediaUploadStateFailed),
        Fatal(TikConstants.TikModelMediaUploadStateFatal);

        private final String internalValue;

        TikModelMediaUploadState(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelMediaUploadState fromInternalValue(String internalValue) {
            for (TikModelMediaUploadState v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    public enum TikModelMatchOptionsTennisTiebreakType {
        None(TikConstants.TikModelMatchOptionsTennisTiebreakTypeNone),
        Tiebreak(TikConstants.TikModelMatchOptionsTennisTiebreakTypeTiebreak),
        Classic(TikConstants.TikModelMatchOptionsTennisTiebreakTypeClassic),
        MatchTiebreak(TikConstants.TikModelMatchOptionsTennisTiebreakTypeMatchTiebreak);

        private final String internalValue;

        TikModelMatchOptionsTennisTiebreakType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelMatchOptionsTennisTiebreakType fromInternalValue(String internalValue) {
            for (TikModelMatchOptionsTennisTiebreakType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Adding a constant needs a matching TikConstants field or the class does not compile; names
     * follow the field suffix exactly, e.g. AggregatingCountUpWithInjury from
     * TikModelGameOptionsTimingTypeAggregatingCountUpWithInjury.
     */
    public enum TikModelGameOptionsTimingType {
        None(TikConstants.TikModelGameOptionsTimingTypeNone),
        CountUp(TikConstants.TikModelGameOptionsTimingTypeCountUp),
        CountDown(TikConstants.TikModelGameOptionsTimingTypeCountDown),
        AggregatingCountUp(TikConstants.TikModelGameOptionsTimingTypeAggregatingCountUp),
        AggregatingCountUpWithInjury(TikConstants.TikModelGameOptionsTimingTypeAggregatingCountUpWithInjury);

        private final String internalValue;

        TikModelGameOptionsTimingType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelGameOptionsTimingType fromInternalValue(String internalValue) {
            for (TikModelGameOptionsTimingType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * An unknown code is checked against None, Home and Away in that order before null is
     * returned.
     */
    public enum TikModelOpponentSelect {
        None(TikConstants.TikModelOpponentSelectNone),
        Home(TikConstants.TikModelOpponentSelectHome),
        Away(TikConstants.TikModelOpponentSelectAway);

        private final String internalValue;

        TikModelOpponentSelect(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelOpponentSelect fromInternalValue(String internalValue) {
            for (TikModelOpponentSelect v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Like several groups here, this one has no None constant, so there is no default member and
     * an unrecognised code can only come back as null.
     */
    public enum TikModelTournamentsParticipantStatus {
        Active(TikConstants.TikModelTournamentsParticipantStatusActive),
        Inactive(TikConstants.TikModelTournamentsParticipantStatusInactive),
        Forfeit(TikConstants.TikModelTournamentsParticipantStatusForfeit),
        Disqualified(TikConstants.TikModelTournamentsParticipantStatusDisqualified),
        Join(TikConstants.TikModelTournamentsParticipantStatusJoin),
        Ineligible(TikConstants.TikModelTournamentsParticipantStatusIneligible),
        Bye(TikConstants.TikModelTournamentsParticipantStatusBye);

        private final String internalValue;

        TikModelTournamentsParticipantStatus(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelTournamentsParticipantStatus fromInternalValue(String internalValue) {
            for (TikModelTournamentsParticipantStatus v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    public enum TikModelReportContentType {
        Spam(TikConstants.TikModelReportContentTypeSpam),
        Nudity(TikConstants.TikModelReportContentTypeNudity),
        Violence(TikConstants.TikModelReportContentTypeViolence),
        Copyright(TikConstants.TikModelReportContentTypeCopyright),
        Other(TikConstants.TikModelReportContentTypeOther);

        private final String internalValue;

        TikModelReportContentType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelReportContentType fromInternalValue(String internalValue) {
            for (TikModelReportContentType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * The order Owner, Read, Write, Claim comes only from declaration; nothing in this enum ranks
     * one right above another, so comparing by ordinal has no backing here.
     */
    public enum TikPermissionRight {
        Owner(TikConstants.TikPermissionRightOwner),
        Read(TikConstants.TikPermissionRightRead),
        Write(TikConstants.TikPermissionRightWrite),
        Claim(TikConstants.TikPermissionRightClaim);

        private final String internalValue;

        TikPermissionRight(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikPermissionRight fromInternalValue(String internalValue) {
            for (TikPermissionRight v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Nine constants, the largest group, so an unknown code costs nine equals calls; if two of
     * these TikConstants fields held the same string, the constant declared first would always win
     * the lookup.
     */
    public enum TikModelScoreInfoTennisCodeViolation {
        BallAbuse(TikConstants.TikModelScoreInfoTennisCodeViolationBallAbuse),
        RacketAbuse(TikConstants.TikModelScoreInfoTennisCodeViolationRacketAbuse),
        VerbalAbuse(TikConstants.TikModelScoreInfoTennisCodeViolationVerbalAbuse),
        PhysicalAbuse(TikConstants.TikModelScoreInfoTennisCodeViolationPhysicalAbuse),
        VisibleObscenity(TikConstants.TikModelScoreInfoTennisCodeViolationVisibleObscenity),
        AudibleObscenity(TikConstants.TikModelScoreInfoTennisCodeViolationAudibleObscenity),
        Coaching(TikConstants.TikModelScoreInfoTennisCodeViolationCoaching),
        UnreasonableDelay(TikConstants.TikModelScoreInfoTennisCodeViolationUnreasonableDelay),
        UnsportsmanlikeConduct(TikConstants.TikModelScoreInfoTennisCodeViolationUnsportsmanlikeConduct);

        private final String internalValue;

        TikModelScoreInfoTennisCodeViolation(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTennisCodeViolation fromInternalValue(String internalValue) {
            for (TikModelScoreInfoTennisCodeViolation v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Default is a legal constant name because only the lowercase default is a Java keyword.
     */
    public enum TikModelScoreInfoTennisViolationPenalty {
        Warning(TikConstants.TikModelScoreInfoTennisViolationPenaltyWarning),
        Point(TikConstants.TikModelScoreInfoTennisViolationPenaltyPoint),
        Game(TikConstants.TikModelScoreInfoTennisViolationPenaltyGame),
        Default(TikConstants.TikModelScoreInfoTennisViolationPenaltyDefault);

        private final String internalValue;

        TikModelScoreInfoTennisViolationPenalty(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTennisViolationPenalty fromInternalValue(String internalValue) {
            for (TikModelScoreInfoTennisViolationPenalty v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Shares the names None and Point with other enums, but each enum is a separate type, so this
     * Point never equals TikModelScoreType.Point.
     */
    public enum TikModelScoreInfoTennisMatchPointType {
        None(TikConstants.TikModelScoreInfoTennisMatchPointTypeNone),
        Point(TikConstants.TikModelScoreInfoTennisMatchPointTypePoint),
        Ace(TikConstants.TikModelScoreInfoTennisMatchPointTypeAce),
        DoubleFault(TikConstants.TikModelScoreInfoTennisMatchPointTypeDoubleFault),
        CodeViolation(TikConstants.TikModelScoreInfoTennisMatchPointTypeCodeViolation),
        TimeViolation(TikConstants.TikModelScoreInfoTennisMatchPointTypeTimeViolation);

        private final String internalValue;

        TikModelScoreInfoTennisMatchPointType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTennisMatchPointType fromInternalValue(String internalValue) {
            for (TikModelScoreInfoTennisMatchPointType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    public enum TikModelScoreInfoCoinTossSelection {
        PlayRight(TikConstants.TikModelScoreInfoCoinTossSelectionPlayRight),
        PlayLeft(TikConstants.TikModelScoreInfoCoinTossSelectionPlayLeft),
        Offense(TikConstants.TikModelScoreInfoCoinTossSelectionOffense),
        Defense(TikConstants.TikModelScoreInfoCoinTossSelectionDefense);

        private final String internalValue;

        TikModelScoreInfoCoinTossSelection(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoCoinTossSelection fromInternalValue(String internalValue) {
            for (TikModelScoreInfoCoinTossSelection v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    public enum TikModelScoreInfoTimeoutType {
        Medical(TikConstants.TikModelScoreInfoTimeoutTypeMedical),
        Toilet(TikConstants.TikModelScoreInfoTimeoutTypeToilet),
        Weather(TikConstants.TikModelScoreInfoTimeoutTypeWeather);

        private final String internalValue;

        TikModelScoreInfoTimeoutType(String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTimeoutType fromInternalValue(String internalValue) {
            for (TikModelScoreInfoTimeoutType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * The first Integer-backed group: the field, the constructor parameter and the lookup all use
     * boxed Integer, so an int code is autoboxed when the constant is built.
     */
    public enum TikModelScoreCalculation {
        Single(TikConstants.TikModelScoreCalculationSingle),
        Add(TikConstants.TikModelScoreCalculationAdd),
        Subtract(TikConstants.TikModelScoreCalculationSubtract);

        private final Integer internalValue;

        TikModelScoreCalculation(Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * Integer.equals compares numeric value, so a boxed Integer outside the small-value cache
         * still matches where == would fail; an int argument is autoboxed, and Integer.equals is
         * false for a null argument.
         */
        public static TikModelScoreCalculation fromInternalValue(Integer internalValue) {
            for (TikModelScoreCalculation v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * getInternalValue returns a boxed Integer, so callers comparing two such results with ==
     * compare identity; they must use equals or unbox first.
     */
    public enum TikModelScoreType {
        Point(TikConstants.TikModelScoreTypePoint),
        Time(TikConstants.TikModelScoreTypeTime),
        Pins(TikConstants.TikModelScoreTypePins);

        private final Integer internalValue;

        TikModelScoreType(Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreType fromInternalValue(Integer internalValue) {
            for (TikModelScoreType v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Constant names keep the doubled Status of their TikConstants fields, e.g. StatusDefault from
     * TikModelLocalStatusStatusDefault.
     */
    public enum TikModelLocalStatus {
        StatusDefault(TikConstants.TikModelLocalStatusStatusDefault),
        StatusUnpublished(TikConstants.TikModelLocalStatusStatusUnpublished),
        StatusBlocked(TikConstants.TikModelLocalStatusStatusBlocked),
        StatusDeleted(TikConstants.TikModelLocalStatusStatusDeleted);

        private final Integer internalValue;

        TikModelLocalStatus(Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        public static TikModelLocalStatus fromInternalValue(Integer internalValue) {
            for (TikModelLocalStatus v : values()) {
                if (v.internalValue.equals(internalValue)) {
                    return v;
                }
            }
            return null;
        }
    }
}

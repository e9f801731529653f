/*
 * Models a game event whose title comes from a reason. The constructor fixes the foul icon and
 * stores one ReasonType, and getTitle maps that type to one localized string from
 * env.locale().general(). The enum mixes infraction reasons with play types such as Run, Pass,
 * PuntReturn and KickReturn, and every constant goes through the same switch. No team or player
 * selection is passed here, so that is left to DefaultGameEvent's three-argument constructor.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;

public class ReasonGameEvent extends DefaultGameEvent {

    /**
     * Each constant needs a matching case in getTitle; a constant added here without one makes
     * getTitle fall through to its null return.
     */
    public enum ReasonType {
        DissentByWordOrActionEvent,
        UnsportsmanlikeConduct,
        DelayOfGame,
        GoalPrevention,
        SeriousFoul,
        ViolentConduct,
        Insult,
        Holding,
        Slashing,
        SlewFooting,
        IllegalSubstitution,
        TooManyMenOnTheIce,
        CrossCheck,
        Charging,
        Run,
        Pass,
        Interception,
        PuntReturn,
        KickReturn,
        BenchMinor,
        Boarding,
        Interference,
        Tripping,
        MisconductPenalty,
        Elbowing,
        Fisticuffs,
        HighSticking,
        Kneeing,
        MatchPenalty,
        CheckingFromBehind,
        ButtEnding,
        Spearing,
        Roughing,
        IllegalCheckToTheHead,
        Hooking,
        AbuseOfOfficials,
        StickChecking,
        IllegalEquipment,
        DivingOrEmbellishment,
        HeadButting,
        StickHolding,
        Kicking,
    }

    private IRubikSportstype sportstype;
    private ReasonType reasonType;

    /**
     * The icon is the foul icon for every reason type, play types included; only the title varies
     * with reasonType.
     */
    public ReasonGameEvent(IRubikSportstype sportstype, int eventType, ReasonType reasonType) {
        super(sportstype, eventType, "tik-iconpack://icon_event_foul.svg");
        this.sportstype = sportstype;
        this.reasonType = reasonType;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        // Switching on a null reasonType throws NullPointerException, so the constructor argument
        // must not be null for getTitle to work. Cases are grouped by theme rather than in
        // declaration order; since each one returns at once, their order has no effect.
        switch (reasonType) {
            case DissentByWordOrActionEvent:
                return env.locale().general().gameEventDissentByWordOrAction();
            case UnsportsmanlikeConduct:
                return env.locale().general().gameEventUnsportsmanlikeConduct();
            case DelayOfGame:
                return env.locale().general().gameEventDelayOfGame();
            case SeriousFoul:
                return env.locale().general().gameEventSeriousFoul();
            case ViolentConduct:
                return env.locale().general().gameEventViolentConduct();
            case Insult:
                return env.locale().general().gameEventInsult();

            case Holding:
                return env.locale().general().gameEventHolding();
            case Slashing:
                return env.locale().general().gameEventSlashing();

            case SlewFooting:
                return env.locale().general().gameEventSlewFooting();
            case IllegalSubstitution:
                return env.locale().general().gameEventIllegalSubstitution();
            case TooManyMenOnTheIce:
                return env.locale().general().gameEventTooManyMenOnTheIce();
            case CrossCheck:
                return env.locale().general().gameEventCrossCheck();

            case Charging:
                return env.locale().general().gameEventCharging();
            // Run maps to the gameEventRunOnly string, not to a key named after the constant.
            case Run:
                return env.locale().general().gameEventRunOnly();
            case Pass:
                return env.locale().general().gameEventPass();
            // Interception uses the gameReasonInterceptionFumble key, which differs from the
            // gameEvent prefix used by the other cases.
            case Interception:
                return env.locale().general().gameReasonInterceptionFumble();

            case PuntReturn:
                return env.locale().general().gameEventPuntReturn();
            case KickReturn:
                return env.locale().general().gameEventKickReturn();

            case BenchMinor:
                return env.locale().general().gameEventReasonBenchMinor();
            case Boarding:
                return env.locale().general().gameEventReasonBoarding();
            case Interference:
                return env.locale().general().gameEventReasonInterference();
            case Tripping:
                return env.locale().general().gameEventReasonTripping();
            case MisconductPenalty:
                return env.locale().general().gameEventReasonMisconductPenalty();
            case Elbowing:
                return env.locale().general().gameEventReasonElbowing();
            case Fisticuffs:
                return env.locale().general().gameEventReasonFisticuffs();
            case HighSticking:
                return env.locale().general().gameEventReasonHighSticking();
            case Kneeing:
                return env.locale().general().gameEventReasonKneeing();
            // MatchPenalty uses gameEventMatchPenalty, without the Reason infix shared by the
            // neighbouring cases; keep that exact key when renaming.
            case MatchPenalty:
                return env.locale().general().gameEventMatchPenalty();
            case CheckingFromBehind:
                return env.locale().general().gameEventReasonCheckingFromBehind();
            case ButtEnding:
                return env.locale().general().gameEventReasonButtEnding();
            case Spearing:
                return env.locale().general().gameEventReasonSpearing();
            case Roughing:
                return env.locale().general().gameEventReasonRoughing();
            case IllegalCheckToTheHead:
                return env.locale().general().gameEventReasonIllegalCheckToTheHead();
            case Hooking:
                return env.locale().general().gameEventReasonHooking();
            case AbuseOfOfficials:
                return env.locale().general().gameEventReasonAbuseOfOfficials();
            case StickChecking:
                return env.locale().general().gameEventReasonStickChecking();
            case IllegalEquipment:
                return env.locale().general().gameEventReasonIllegalEquipment();
            case DivingOrEmbellishment:
                return env.locale().general().gameEventReasonDivingOrEmbellishment();
            case HeadButting:
                return env.locale().general().gameEventReasonHeadButting();
            case StickHolding:
                return env.locale().general().gameEventReasonStickHolding();
            case Kicking:
                return env.locale().general().gameEventReasonKicking();

            // GoalPrevention is declared fourth in the enum but handled last; dropping this case
            // while reorganising would make its title null.
            case GoalPrevention:
                return env.locale().general().gameEventGoalPrevention();
        }
        // The compiler does not treat this switch statement as exhaustive, so this return is
        // required. With every current constant covered, it is reached only if a new constant
        // lacks a case.
        return null;
    }

}

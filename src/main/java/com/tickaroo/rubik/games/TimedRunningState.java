/*
 * Models one phase of a timed game: a regular or overtime period, or the break after it, numbered
 * by recurrence. The public constructor builds a template without options. deriveState copies it
 * with the game's timed options, or the sport's legacy options, and the private constructor then
 * decides overtime and computes clock bounds in seconds from the timing type.
 * getNextPossibleStates leads from play to the break of the same recurrence, and from a break to
 * the next period, an early jump to the first overtime, or the following states. Titles and
 * transitions read timedGameOptions, so they need a derived instance.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.options.ITimedGameOptions;

public class TimedRunningState extends AbstractGameState {

	private final int id;
	private final IGameState[] followingGameStates;
	/**
	 * Phase number counted from 1; values above the number of regular phases are overtime periods.
	 */
	private int recurrence;
	private boolean isBreak;

	private ITimedGameOptions timedGameOptions;
	private IRubikSportstype sportstype;

	/**
	 * Clock bounds in seconds, measured from the game start for the aggregating types and from the
	 * phase start otherwise; only the private constructor fills them, and only when options are
	 * present.
	 */
	private int min = 0;
	private int softMax = 0;
	private int hardMax = 0;
	private boolean countDown = false;
	private int offset = 0;

	private boolean isOvertime = false;
	private boolean isLastRegular = false;
	private boolean hasTiming = true;

	/**
	 * Template state at recurrence 1 without options, so its bounds stay at their defaults until
	 * deriveState supplies options.
	 */
	public TimedRunningState(IRubikSportstype sportsType, int id, IGameState[] followingGameStates) {
		this.recurrence = 1;
		this.isBreak = false;
		this.id = id;
		this.sportstype = sportsType;
		this.followingGameStates = followingGameStates;
	}

	private TimedRunningState(TimedRunningState other, ITimedGameOptions timedGameOptions, int recurrence, boolean isBreak, IGameState[] followingGameStates) {
		this.id = other.getId();
		this.sportstype = other.getSportstype();
		this.timedGameOptions = timedGameOptions;
		this.recurrence = recurrence;
		this.isBreak = isBreak;
		this.followingGameStates = followingGameStates;

		if (timedGameOptions != null) {
			// Example with 2 regular phases: recurrence 2 is the last regular phase and recurrence
			// 3 is the first overtime.
			this.isOvertime = recurrence - timedGameOptions.getNumRegularPhases() > 0;
			this.isLastRegular = recurrence - timedGameOptions.getNumRegularPhases() == 0;

			int gamePrimiaryPhaseLength = isOvertime ? timedGameOptions.getOvertimePhaseLength() : timedGameOptions.getRegularPhaseLength();

			// Phase lengths are in minutes and scaled by 60. A break sets hasTiming false in every
			// timing type, and None leaves all bounds at zero.
			switch (TikEnums.TikModelGameOptionsTimingType.fromInternalValue(timedGameOptions.getTimingType())) {
				case None:
					this.hasTiming = false;
					break;
				case CountDown:
					this.hasTiming = !this.isBreak;
					this.min = 0;
					this.hardMax = this.softMax = gamePrimiaryPhaseLength * 60;
					this.countDown = true;
					this.offset = 0;
					break;
				case CountUp:
					this.hasTiming = !this.isBreak;
					this.min = 0;
					this.hardMax = this.softMax = gamePrimiaryPhaseLength * 60;
					this.offset = 0;
					this.countDown = false;
					break;
				case AggregatingCountUp:
					this.hasTiming = !this.isBreak;
					// Offset is the total length of all earlier phases. With 2 regular phases of
					// 45 and overtime of 15, recurrence 3 gives 2*45 + 0*15 = 90 minutes, so min
					// is 5400 and max is 6300 seconds; recurrence 2 gives 45 minutes, so min is
					// 2700 and max is 5400.
					int offset = isOvertime ? timedGameOptions.getNumRegularPhases() * timedGameOptions.getRegularPhaseLength() + (recurrence - timedGameOptions.getNumRegularPhases() - 1) * timedGameOptions.getOvertimePhaseLength() : (recurrence - 1) * timedGameOptions.getRegularPhaseLength();
					offset *= 60;
					this.offset = offset;
					this.min = offset;
					this.softMax = offset + gamePrimiaryPhaseLength * 60;
					this.hardMax = offset + gamePrimiaryPhaseLength * 60;
					this.countDown = false;
					break;
				case AggregatingCountUpWithInjury:
					this.hasTiming = !this.isBreak;
					this.countDown = false;
					// The offset is computed as in the case above; only hardMax differs from
					// softMax.
					int offsetInjury = isOvertime ? timedGameOptions.getNumRegularPhases() * timedGameOptions.getRegularPhaseLength() + (recurrence - timedGameOptions.getNumRegularPhases() - 1) * timedGameOptions.getOvertimePhaseLength() : (recurrence - 1) * timedGameOptions.getRegularPhaseLength();
					offsetInjury *= 60;
					this.offset = offsetInjury;
					this.min = offsetInjury;
					this.softMax = offsetInjury + gamePrimiaryPhaseLength * 60;
					// ten extra minutes allowed for injury time
					this.hardMax = offsetInjury + gamePrimiaryPhaseLength * 60 + 10 * 60;
			}
		}
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getIcon() {
		if (isBreak) {
			return "tik-iconpack://gamestate_break.svg";
		}
		if (isOvertime) {
			return "tik-iconpack://gamestate_play.svg";
		}
		return "tik-iconpack://gamestate_play_time.svg";
	}

	@Override
	public int getRecurrence() {
		return recurrence;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		if (isBreak) {
			if (this.isOvertime()) {
				// Overtime is numbered from 1: with 4 regular phases, recurrence 5 is overtime 1.
				return environment.locale().general().gameStateTimedOvertimeBreak(recurrence - timedGameOptions.getNumRegularPhases());
			} else {
				// The count of regular phases picks quarter, period or half wording; any other
				// count uses the generic running text.
				switch (timedGameOptions.getNumRegularPhases()) {
					case 4:
						return environment.locale().general().gameStateTimedQuaterBreak(recurrence);
					case 3:
						return environment.locale().general().gameStateTimedPeriodBreak(recurrence);
					case 2:
						return environment.locale().general().gameStateTimedHalveBreak(recurrence);
					default:
						return environment.locale().general().gameStateRunningBreak();
				}
			}
		} else {
			if (this.isOvertime()) {
				return environment.locale().general().gameStateTimedOvertime(recurrence - timedGameOptions.getNumRegularPhases());
			} else {
				switch (timedGameOptions.getNumRegularPhases()) {
					case 4:
						return environment.locale().general().gameStateTimedQuater(recurrence);
					case 3:
						return environment.locale().general().gameStateTimedPeriod(recurrence);
					case 2:
						return environment.locale().general().gameStateTimedHalve(recurrence);
					default:
						return environment.locale().general().gameStateRunning();
				}
			}
		}
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		if (isBreak) {
			if (this.isOvertime()) {
				return environment.locale().general().gameStateTimedOvertimeBreakShort(recurrence - timedGameOptions.getNumRegularPhases());
			} else {
				switch (timedGameOptions.getNumRegularPhases()) {
					case 4:
						return environment.locale().general().gameStateTimedQuaterBreakShort(recurrence);
					case 3:
						return environment.locale().general().gameStateTimedPeriodBreakShort(recurrence);
					case 2:
						return environment.locale().general().gameStateTimedHalveBreakShort(recurrence);
					default:
						return environment.locale().general().gameStateRunningBreakShort();
				}
			}
		} else {
			if (this.isOvertime()) {
				return environment.locale().general().gameStateTimedOvertimeShort(recurrence - timedGameOptions.getNumRegularPhases());
			} else {
				switch (timedGameOptions.getNumRegularPhases()) {
					case 4:
						return environment.locale().general().gameStateTimedQuaterShort(recurrence);
					case 3:
						return environment.locale().general().gameStateTimedPeriodShort(recurrence);
					case 2:
						return environment.locale().general().gameStateTimedHalveShort(recurrence);
					default:
						return environment.locale().general().gameStateRunningShort();
				}
			}
		}
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		if (this.isBreak) {
			IGameState[] nextState = new IGameState[] { this.deriveState(recurrence + 1, false, timedGameOptions) };
			// Before the last regular phase, a break also offers a jump straight to the first
			// overtime. With 4 regular phases, the break after phase 2 offers phase 3, phase 5
			// (overtime 1) and the following states. After phase 4, recurrence + 1 is already
			// phase 5, so no extra entry is added.
			if (timedGameOptions.getNumRegularPhases() > recurrence) {
				nextState = Helpers.<IGameState> concat(nextState, this.deriveState(timedGameOptions.getNumRegularPhases() + 1, false, timedGameOptions));
			}
			nextState = Helpers.<IGameState> concat(nextState, followingGameStates);
			return nextState;
		} else {
			// During play the only step is the break of the same phase.
			return new IGameState[] { this.deriveState(recurrence, true, timedGameOptions) };
		}
	}

	public IGameState deriveState(int recurrence, boolean isBreak, ITimedGameOptions params) {
		return new TimedRunningState(this, params, recurrence, isBreak, followingGameStates);
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {

		// Options on the game take precedence; the sport's legacy options fill in when the game
		// has none of the timed kind.
		ITimedGameOptions options = Helpers.nativeCast(environment, game.getOptions(), ITimedGameOptions.class);
		if (options == null) {
			options = (ITimedGameOptions) sportstype.legacyGameOptions(environment);
		}

		ITimeBasedGameStateInfo timedGameInfo = Helpers.nativeCast(environment, gameStateInfo, ITimeBasedGameStateInfo.class);
		if (timedGameInfo != null && timedGameInfo.getGamestate() == this.getId()) {
			IGameState[] rets = new IGameState[followingGameStates.length];
			for (int i = 0; i < followingGameStates.length; i++) {
				// PostGameState successors are kept as they are; every other successor is derived
				// from the same info.
				if (followingGameStates[i] instanceof PostGameState) {
					rets[i] = followingGameStates[i];
				} else {
					rets[i] = followingGameStates[i].deriveState(environment, game, gameStateInfo);
				}
			}

			// A stored recurrence of 0 is read as the first phase.
			return new TimedRunningState(this, options, timedGameInfo.getRecurrence() == 0 ? 1 : timedGameInfo.getRecurrence(), timedGameInfo.getIsBreak(), rets);
		} else {
			// For another state id, the current recurrence, break flag and successors are kept,
			// and the options are applied so that the bounds get computed.
			return new TimedRunningState(this, options, recurrence, isBreak, followingGameStates);
		}
	}

	public boolean isBreak() {
		return isBreak;
	}

	public boolean hasTiming() {
		return hasTiming;
	}

	public int getMin() {
		return min;
	}

	public int getSoftMax() {
		return softMax;
	}

	public int getHardMax() {
		return hardMax;
	}

	public boolean countsDown() {
		return countDown;
	}

	public boolean isOvertime() {
		return isOvertime;
	}

	@Override
	public boolean creatableEventsAllowed() {
		// Events can be created during play but not during a break.
		return !isBreak;
	}

	private IRubikSportstype getSportstype() {
		return sportstype;
	}

	public int getOffset() {
		return offset;
	}

	@Override
	public boolean equals(Object o) {
		// Only id, recurrence and break flag are compared; options and bounds are not.
		return o instanceof TimedRunningState && this.recurrence == ((TimedRunningState) o).recurrence && this.id == ((TimedRunningState) o).id && this.isBreak == ((TimedRunningState) o).isBreak;
	}

	@Override
	public String toString() {
		return "timed_" + id + "_" + recurrence + "_" + isBreak;
	}

	private static int BREAK_BIT = 0b10000000000000;
	private static int GAMESTATE_ID = 0b1111111111111;

	@Override
	public int toSortValue() {
		// Packs the id from bit 19 up, the recurrence into bits 14 to 18 (so values up to 31 fit)
		// and the break flag into bit 13, so a break sorts after its own phase. Example: id 2,
		// recurrence 3 in a break gives 1048576 + 49152 + 8192 + 8191 = 1114111.
		int ret = (id << 19);
		ret = ret | (recurrence << 14);
		ret = ret | (isBreak ? BREAK_BIT : 0);
		// All 13 low bits are set for every timed state.
		ret = ret | GAMESTATE_ID;
		return ret;
	}

	@Override
	public boolean gameOverLikely() {
		// True in overtime, or in the break right after the last regular phase.
		return isOvertime || (isBreak && isLastRegular);
	}
}

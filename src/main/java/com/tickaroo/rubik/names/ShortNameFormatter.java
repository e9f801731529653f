package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.List;

/**
 * Shortens names so that they fit into 10 characters.
 * Names that are still too long are cut to 9 characters followed by an ellipsis.
 */
class ShortNameFormatter implements ITeamNameFormatter, IPlayerNameFormatter, ITournamentNameFormatter {

  @Override
  public String formatTournamentObject(ITournament tournament) {
    return Helpers.shortenOrNot(tournament.getName());
  }

  @Override
  public String formatTournamentName(String tournamentName) {
    return Helpers.shortenOrNot(tournamentName);
  }

  @Override
  public String formatPlayerObject(IPlayer player) {
    // A non-empty short name is returned as it is, even when it is longer than 10 characters.
    String shortName = player.getShortName();
    if (shortName != null && !shortName.equals("")) {
      return shortName;
    }

    return formatPlayerName(player.getName());
  }

  @Override
  public String formatPlayerName(String playerName) {

    if (com.tickaroo.rubik.util.Helpers.isStringEmptyOrNull(playerName)) {
      return "";
    }

    // we need to take the last word
    String words[] = playerName.split(" "); // Split string at every single space
    if (words.length == 0) {
      return "";
    }
    // Takes the last word after splitting at single spaces, so "Jan de Vries" becomes "Vries". A
    // trailing space is dropped by split and does not produce an empty word.
    String longestWord = words[words.length - 1];

    return Helpers.shortenOrNot(longestWord);
  }

  @Override
  public String formatTeamObject(ITeam team) {
    return formatTeamName(team.getName());
  }

  @Override
  public String formatTeamName(String teamName) {
    if (com.tickaroo.rubik.util.Helpers.isStringEmptyOrNull(teamName)) {
      return "";
    }

    // Splits at single whitespace characters, so repeated whitespace yields empty tokens. Those
    // tokens pass isName and are accepted as words.
    String[] words = teamName.split("\\s");
    List<String> acceptedWords = new ArrayList<>();
    String shortestAcceptableToken = null;
    String longestWord = null;
    String mediumSizeWord = null;
    String result = "";

    boolean isFirst = true;
    // only words consisting of letters and digits are taken into account
    for (String word : words) {
      if (Helpers.isName(word)) {
        acceptedWords.add(word);
        if (result.length() > 0) {
          result += " ";
        }
        result += word;


        // a short prefix is only taken from the first accepted word
        if (isFirst && word.length() <= 3) {
          // Because isFirst is cleared after every accepted word, only a first accepted word of up
          // to 3 characters can become the prefix.
          shortestAcceptableToken = word;
        }
        // the first word with 4 to 10 characters, later ones with 5 to 10 characters as alternative
        if (longestWord == null && (word.length() > 3)&& word.length() <= 10) {
          longestWord = word;
        } else if ((word.length() > 4) && (word.length() <= 10)) {
          mediumSizeWord = word;
        }

        isFirst = false;
      }
    }

    if (result.length() == 0) {
      // If no word is accepted, the raw team name is shortened instead.
      return Helpers.shortenOrNot(teamName);
    }
    if (result.length() <= 10) {
      return result;
    }

    // only one word accepted
    if (acceptedWords.size() == 1) {
      return Helpers.shortenOrNot(acceptedWords.get(0));
    }


    if (longestWord != null) {
      if (shortestAcceptableToken != null) {
        // combine the short prefix with the word if both fit
        if (shortestAcceptableToken.length() + longestWord.length() + 1 <= 10) {
          return shortestAcceptableToken + " " + longestWord;
        }

        // otherwise prefer the medium size word
        if (mediumSizeWord != null) {
          return mediumSizeWord;
        }

        return longestWord;

      } else {
        // without a short prefix the medium word is only taken if it is at least as long
        if (mediumSizeWord != null && mediumSizeWord.length() >= longestWord.length()) {
          return mediumSizeWord;
        }

        return longestWord;
      }

    }

    // This is reached only when no word has 4 to 10 characters, so the joined words are cut to 10
    // characters.
    return Helpers.shortenOrNot(result);
  }


}

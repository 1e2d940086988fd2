/*
 * Orders timestamp tokens by generation time, earliest first, with no tie-break, so tokens with
 * equal times compare as 0.
 */
package ru.ZalteVio.CAdES.archive;

import java.util.Comparator;

import org.bouncycastle.tsp.TimeStampToken;

class TimestampTokenComparator implements Comparator {

  public int compareTimestamps(TimeStampToken token1, 
      TimeStampToken token2) {

    // Compare timestamp generation times.
    return token1.getTimeStampInfo().getGenTime()
        .compareTo(token2.getTimeStampInfo().getGenTime());
  }

  /**
   * Casts both arguments; anything that is not a token raises ClassCastException.
   */
  @Override
  public int compare(Object o1, Object o2) {
    return compareTimestamps((TimeStampToken) o1, (TimeStampToken) o2);
  }
}

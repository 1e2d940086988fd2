/*
 * Orders attributes that hold timestamp tokens by the tokens' generation times, earliest first,
 * converting both attribute values on every comparison.
 */
package ru.ZalteVio.CAdES.archive;

import java.io.IOException;
import java.util.Comparator;

import ru.ZalteVio.CAdES.tools.CAdESUtility;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.cms.CMSException;
import unnamed.ErrorLogger;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

class AttributeTimestampComparator implements Comparator {
  public int compareAttributes(Attribute attr1, Attribute attr2) {
    
    try {
      // Convert attribute values to timestamp tokens.
      final TimeStampToken art1 = 
          CAdESUtility.convertAttributeValueToTimestampToken(attr1);
      final TimeStampToken art2 = 
          CAdESUtility.convertAttributeValueToTimestampToken(attr2);
      
      // Compare timestamp generation times.
      return art1.getTimeStampInfo().getGenTime()
          .compareTo(art2.getTimeStampInfo().getGenTime());
    } 
    catch (IOException | TSPException | CMSException e) {
      // If either value cannot be converted, the error is only logged and the pair is reported
      // equal, so a sort continues instead of failing.
      ErrorLogger.log(e);
      return 0;
    }
  }

  /**
   * Arguments that are not Attribute objects fail the cast with ClassCastException.
   */
  @Override
  public int compare(Object o1, Object o2) {
    return compareAttributes((Attribute) o1, (Attribute) o2);
  }
}

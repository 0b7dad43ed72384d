/*
 * Splits a DER-encoded algorithm identifier into its object identifier string and its parameter
 * segment.
 */
package cn.com.brivotia.netsign.der.util;

public class AlgorithmIdentifierParser
{
    public static AlgorithmIdentifier parse(final byte[] algorithmIdentifier) {
        final AlgorithmIdentifier ai = new AlgorithmIdentifier(algorithmIdentifier);
        final DERSegment dss = new DERSegment(algorithmIdentifier);
        // Steps into the content of the outer element. The first child read from that content is
        // taken as the OID element, and the next child as the parameter.
        final DERSegment dss2 = dss.getInnerDERSegment();
        final DERSegment dss3 = dss2.nextDERSegment();
        ai.setOid(DERUtil.ASN12OID(dss3.getInnerData()));
        // nextDERSegment returns null when the next element's header is null or does not fit the
        // remaining content, so getParam can be null.
        ai.setParam(dss2.nextDERSegment());
        return ai;
    }
}

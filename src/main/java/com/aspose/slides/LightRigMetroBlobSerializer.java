/*
 * Converts a light rig's light type and direction pair to and from numbered records in a blob's
 * record list. readLightRig fetches long records and one flag record, uses defaults for any that
 * are missing, and matches the values against a fixed two-level table to choose one of 27 pairs.
 * If nothing matches, it falls back to type 9 with direction 3 and marks the rig as legacy.
 * writeLightRig handles the same 27 pairs in reverse: it appends records, sets the two flags of
 * record 767, and reports through serialized[0] whether the pair could be written. Both methods
 * emit level-3 warnings for data they do not convert.
 */
package com.aspose.slides;

import com.aspose.slides.internal.metroblob.MetroBlob;
import com.aspose.slides.internal.metroblob.MetroBlobFlagRecord;
import com.aspose.slides.internal.metroblob.MetroBlobLongRecord;
import com.aspose.slides.internal.metroblob.MetroBlobRecordList;
import com.aspose.slides.internal.runtime.TypeHelper;

public class LightRigMetroBlobSerializer {

/**
 * Reads the rig from blob, which may be null; a null blob is treated the same as one with no
 * records. slideHolder is used only to reach the presentation's warning list, and only when record
 * 725 is present. The rig's light type and direction are always overwritten, and the rig must be a
 * LightRig if no table entry matches.
 */
static void readLightRig(ILightRig rig, MetroBlob blob, SlideHolder slideHolder)
{
    // fill mapped records
    MetroBlobRecordList tempRecords = (blob != null) ? blob.getRecords() : new MetroBlobRecordList();
    // Each lookup is cast to the expected record type, and a missing id gives null here. A null is
    // replaced by the default on the lines below, so an absent record still takes part in
    // matching.
    MetroBlobLongRecord recBrLatitude = TypeHelper.cast(tempRecords.getRecord(722), MetroBlobLongRecord.class);
    MetroBlobLongRecord recBrLongitude = TypeHelper.cast(tempRecords.getRecord(723), MetroBlobLongRecord.class);
    MetroBlobLongRecord recBrRevolution = TypeHelper.cast(tempRecords.getRecord(724), MetroBlobLongRecord.class);
    MetroBlobLongRecord recAngle = TypeHelper.cast(tempRecords.getRecord(725), MetroBlobLongRecord.class);
    MetroBlobLongRecord recLtLat = TypeHelper.cast(tempRecords.getRecord(726), MetroBlobLongRecord.class);
    MetroBlobLongRecord recLtLongitude = TypeHelper.cast(tempRecords.getRecord(730), MetroBlobLongRecord.class);
    MetroBlobFlagRecord recFlagA = TypeHelper.cast(tempRecords.getRecord(767), MetroBlobFlagRecord.class);

    // An absent flag record is replaced by a freshly constructed one, so the two flag reads below
    // never dereference null.
    if(recFlagA == null)recFlagA = new MetroBlobFlagRecord();

    // Defaults for absent records: 722 becomes 20000, 723 becomes 50000, 724 becomes 0, and 726
    // and 730 both become 38000. For example, an empty or null blob gives longitude 50000 and
    // revolution 0, which selects the branch that yields direction 5.
    long latitudeHf = (recBrLatitude != null) ? recBrLatitude.getValue() : 20000L;
    long longitudeHf = (recBrLongitude != null) ? recBrLongitude.getValue() : 50000L;
    long revolutionHf = (recBrRevolution != null) ? recBrRevolution.getValue() : 0L;
    long latitudeSlave = (recLtLat != null) ? recLtLat.getValue() : 38000L;
    long longitudeSlave = (recLtLongitude != null) ? recLtLongitude.getValue() : 38000L;
    // The first flag must be true for every table entry. The second flag separates the third inner
    // group, where it must be true, from the first two groups, where it must be false.
    boolean lteRevolution = recFlagA.isFirstFlag();
    boolean ltwRevolution = recFlagA.isSecondFlag();

    // Setting -1 first acts as a "no match" marker for the fallback check after the table. Without
    // it, values left over on the rig could look like a match and suppress the fallback.
    rig.setLightType(-1);
    rig.setDirection(-1);

    // 4294917296L is -50000 stored as an unsigned 32-bit value
    if (longitudeHf == 4294917296L & revolutionHf == 4294917296L)
    {
        // Each outer branch keys on the pair (record 723, record 724), which fixes the direction.
        // The three inner cases key on 722, 726, 730 and the flags. Their light types follow a
        // pattern: the second type is the first plus 8, and the third is the first plus 4. For
        // example, this branch gives 10, 18 and 14. The single & is a non-short-circuit AND, so
        // every operand is evaluated, but the boolean result is the same as with &&.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(10);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            // The 0xffffffffL mask compares only the low 32 bits. For example, a stored 4294977296
            // (2^32 + 10000) masks to 10000 and matches here, whereas the first inner case
            // compares 20000 without a mask.
            rig.setLightType(18);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(14);
            rig.setDirection(1);
        }
    }
    else if (longitudeHf == 4294917296L & revolutionHf == 0L)
    {
        // Longitude -50000 (unsigned) with revolution 0 gives types 11, 19 and 15, all with
        // direction 1.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(11);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(19);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(15);
            rig.setDirection(1);
        }
    }
    else if (longitudeHf == 4294917296L & (revolutionHf & 0xffffffffL) == 50000L)
    {
        // Longitude -50000 (unsigned) with revolution 50000 gives types 12, 20 and 16, with
        // direction 1.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(12);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(20);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(16);
            rig.setDirection(1);
        }
    }
    else if ((longitudeHf & 0xffffffffL) == 0L & revolutionHf == 4294917296L)
    {
        // Longitude 0 with revolution -50000 (unsigned) gives the same types as the 0-revolution
        // branch above, 11, 19 and 15, but with direction 3.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(11);
            rig.setDirection(3);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(19);
            rig.setDirection(3);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(15);
            rig.setDirection(3);
        }
    }
    else if ((longitudeHf & 0xffffffffL) == 0L & (revolutionHf & 0xffffffffL) == 50000L)
    {
        // Longitude 0 with revolution 50000 gives types 11, 19 and 15 with direction 7.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(11);
            rig.setDirection(7);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(19);
            rig.setDirection(7);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(15);
            rig.setDirection(7);
        }
    }
    else if (longitudeHf == 50000L & revolutionHf == 4294917296L)
    {
        // Longitude 50000 with revolution -50000 (unsigned) gives types 12, 20 and 16 with
        // direction 5.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(12);
            rig.setDirection(5);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(20);
            rig.setDirection(5);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(16);
            rig.setDirection(5);
        }
    }
    else if (longitudeHf == 50000L & revolutionHf == 0L)
    {
        // Longitude 50000 with revolution 0 is the combination produced when records 723 and 724
        // are both absent. It gives types 11, 19 and 15 with direction 5.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(11);
            rig.setDirection(5);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(19);
            rig.setDirection(5);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(15);
            rig.setDirection(5);
        }
    }
    else if (longitudeHf == 50000L & (revolutionHf & 0xffffffffL) == 50000L)
    {
        // Longitude 50000 with revolution 50000 gives types 10, 18 and 14 with direction 5.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(10);
            rig.setDirection(5);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(18);
            rig.setDirection(5);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(14);
            rig.setDirection(5);
        }
    }
    else if ((longitudeHf & 0xffffffffL) == 0L & revolutionHf == 0L)
    {
        // Longitude 0 with revolution 0 is the only outer branch yielding types 9, 17 and 13, all
        // with direction 1.
        if (latitudeHf == 20000L & latitudeSlave == 38000 & longitudeSlave == 38000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(9);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 10000L & (latitudeSlave & 0xffffffffL) == 44000 & (longitudeSlave & 0xffffffffL) == 24000 & lteRevolution & ltwRevolution == false)
        {
            rig.setLightType(17);
            rig.setDirection(1);
        }
        else if ((latitudeHf & 0xffffffffL) == 4000L & (latitudeSlave & 0xffffffffL) == 52000 & (longitudeSlave & 0xffffffffL) == 14000 & lteRevolution & ltwRevolution)
        {
            rig.setLightType(13);
            rig.setDirection(1);
        }
    }

    // This is reached when no outer pair matched, or when an outer pair matched but none of its
    // three inner cases did. In both cases at least one value is still -1.
    if (rig.getLightType() == -1 || rig.getDirection() == -1)
    {
        // no known combination matched: fall back to the legacy default

        rig.setLightType(9);
        // The cast requires the rig to be a LightRig; any other ILightRig implementation throws
        // ClassCastException here. writeLightRig skips writing for this same pair (9, 3) when the
        // rig reports isLegacyDirection.
        rig.setDirection(3);

        ((LightRig)rig).setLegacy(true);
    }

    // The value of record 725 is never applied to the rig. Its presence only adds a warning at
    // level 3, which requires slideHolder and its context chain to be non-null.
    if (recAngle != null)
    {
        slideHolder.getContext().getPresentation().getWarnings().addWarning("Deserialization of the Style3Dc3DKeyZ is not imlemented yet.", 3);
    }

    // These three records are fetched after matching is complete and take no part in choosing the
    // light type or direction.
    MetroBlobLongRecord recLatitudeHf = TypeHelper.cast(tempRecords.getRecord(727), MetroBlobLongRecord.class);
    MetroBlobLongRecord recLongitudeHf = TypeHelper.cast(tempRecords.getRecord(728), MetroBlobLongRecord.class);
    MetroBlobLongRecord recRevolutionHf = TypeHelper.cast(tempRecords.getRecord(729), MetroBlobLongRecord.class);

}

/**
 * Appends records describing the rig to blob's record list and sets the flags of record 767. blob
 * must be non-null because its records are read unconditionally. serialized must have at least one
 * element. It is left untouched when the light type is -1, set to false for pairs outside the
 * table, and otherwise true.
 */
static void writeLightRig(ILightRig rig, MetroBlob blob, boolean[] serialized, ChartWriteContext context)
{
    // fill mapped records
    MetroBlobRecordList tempRecords = blob.getRecords();

    // A light type of -1 means nothing is written. serialized[0] keeps whatever value the caller
    // put there.
    if (rig.getLightType() == -1)
        return;

    // Every recognised branch sets both flags on this record. It is taken from the existing list
    // rather than created, so the list is expected to hold record 767 already.
    MetroBlobFlagRecord recFlagA = TypeHelper.cast(tempRecords.getRecord(767), MetroBlobFlagRecord.class);

    // This is optimistic. Only the unmatched, non-legacy case resets it to false.
    serialized[0] = true;

    // Each branch writes the values readLightRig expects for its pair. Records 723 and 724 carry
    // the outer key; 722, 726 and 730 carry the inner key. Wherever the expected value for those
    // ids equals the reader's default for an absent record (50000, 0, 20000, 38000, 38000), the id
    // is added with addIdOnly instead of a value.
    if (rig.getLightType() == 10 && rig.getDirection() == 1)
    {
        // 4294917296 is the same unsigned -50000 the reader compares against, so for this pair
        // both 723 and 724 carry it.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        // 722, 726 and 730 expect 20000, 38000 and 38000 for the first inner group. All three
        // equal the reader's defaults, so they are written id-only.
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 18 && rig.getDirection() == 1)
    {
        // The second inner group writes 10000, 44000 and 24000 explicitly to 722, 726 and 730,
        // matching the reader's masked comparisons.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 14 && rig.getDirection() == 1)
    {
        // The third inner group writes 4000, 52000 and 14000 and is the only group that sets the
        // second flag to true.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 11 && rig.getDirection() == 1)
    {
        // Revolution 0 equals the reader's default for 724, so 724 is written id-only.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addIdOnly(724);
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 19 && rig.getDirection() == 1)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addIdOnly(724);
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 15 && rig.getDirection() == 1)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addIdOnly(724);
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 12 && rig.getDirection() == 1)
    {
        // For direction 1, 727 is written as 50000 and 728 is written id-only, except for types 9,
        // 17 and 13, where 727 is 0.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 20 && rig.getDirection() == 1)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 16 && rig.getDirection() == 1)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 50000L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 11 && rig.getDirection() == 3)
    {
        // Direction 3 writes longitude 0 and revolution -50000 (unsigned), with 727 set to 0 and
        // 728 set to 50000.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(728, 50000L));
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 19 && rig.getDirection() == 3)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(728, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 15 && rig.getDirection() == 3)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(728, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 11 && rig.getDirection() == 7)
    {
        // Direction 7 writes longitude 0 and revolution 50000, with 727 set to 0 and 728 set to
        // -50000 (unsigned).
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(728, 4294917296L));
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 19 && rig.getDirection() == 7)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(728, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 15 && rig.getDirection() == 7)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addRecord(new MetroBlobLongRecord(728, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 12 && rig.getDirection() == 5)
    {
        // For direction 5 the reader expects longitude 50000, which is its default, so 723 is
        // id-only. 727 and 728 are also id-only in every direction-5 branch.
        tempRecords.addIdOnly(723);
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 20 && rig.getDirection() == 5)
    {
        tempRecords.addIdOnly(723);
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 16 && rig.getDirection() == 5)
    {
        tempRecords.addIdOnly(723);
        tempRecords.addRecord(new MetroBlobLongRecord(724, 4294917296L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 11 && rig.getDirection() == 5)
    {
        // Revolution 0 is also a default, so both key records 723 and 724 are id-only for this
        // group.
        tempRecords.addIdOnly(723);
        tempRecords.addIdOnly(724);
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 19 && rig.getDirection() == 5)
    {
        tempRecords.addIdOnly(723);
        tempRecords.addIdOnly(724);
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 15 && rig.getDirection() == 5)
    {
        tempRecords.addIdOnly(723);
        tempRecords.addIdOnly(724);
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 10 && rig.getDirection() == 5)
    {
        // Types 10, 18 and 14 with direction 5 correspond to the reader's 50000/50000 branch, so
        // 724 carries an explicit 50000.
        tempRecords.addIdOnly(723);
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 18 && rig.getDirection() == 5)
    {
        tempRecords.addIdOnly(723);
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 14 && rig.getDirection() == 5)
    {
        tempRecords.addIdOnly(723);
        tempRecords.addRecord(new MetroBlobLongRecord(724, 50000L));
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addIdOnly(727);
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else if (rig.getLightType() == 9 && rig.getDirection() == 1)
    {
        // Types 9, 17 and 13 map to longitude 0 and revolution 0. The longitude must be explicit
        // because 0 is not 723's default, while the revolution of 0 is left id-only.
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addIdOnly(724);
        tempRecords.addIdOnly(722);
        tempRecords.addIdOnly(726);
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addIdOnly(728);
        tempRecords.addIdOnly(730);

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 17 && rig.getDirection() == 1)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addIdOnly(724);
        tempRecords.addRecord(new MetroBlobLongRecord(722, 10000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 44000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 24000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(false);
    }
    else if (rig.getLightType() == 13 && rig.getDirection() == 1)
    {
        tempRecords.addRecord(new MetroBlobLongRecord(723, 0L));
        tempRecords.addIdOnly(724);
        tempRecords.addRecord(new MetroBlobLongRecord(722, 4000L));
        tempRecords.addRecord(new MetroBlobLongRecord(726, 52000L));
        tempRecords.addRecord(new MetroBlobLongRecord(727, 0L));
        tempRecords.addIdOnly(728);
        tempRecords.addRecord(new MetroBlobLongRecord(730, 14000L));

        recFlagA.setFirstFlag(true);
        recFlagA.setSecondFlag(true);
    }
    else
    {
        // the legacy default set on reading needs no records
        if (!(rig.getLightType() == 9 && rig.getDirection() == 3 && ((LightRig)rig).isLegacyDirection()))
        {
            // Every other pair, including (9, 3) on a rig that does not report isLegacyDirection,
            // writes no records and clears serialized[0]. A legacy rig passes silently with
            // serialized[0] still true.
            context.sendWarning4("Serialization of the non-Legacy combinations of lightRig.LightType and lightRig.Direction into metroBlob is not imlemented yet.", 3);
            serialized[0] = false;
        }
    }

    // Rotation is never written. A non-null array must hold at least three elements, and a warning
    // is sent only if any of the first three components is nonzero.
    float[] lightRigRotate = rig.getRotation();

    // This check runs even when the pair was written successfully, and it does not change
    // serialized[0].
    if (lightRigRotate != null)
        if (lightRigRotate[0] != 0.0f || lightRigRotate[1] != 0.0f || lightRigRotate[2] != 0.0f)
            context.sendWarning4("Serialization of the lightRig Rotation is not imlemented yet.", 3);
}



}

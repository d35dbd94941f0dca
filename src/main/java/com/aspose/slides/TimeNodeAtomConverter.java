/*
 * Converts animation timing between binary slide records and the CommonTimeNodeData model, in both
 * directions. The apply methods read a TimeNodeAtom, a TimePropertyList of tagged int, bool and
 * string properties, AnimationValueRecord entries and an iterate target record. They turn stored
 * codes into model values and use -1, or a shifted sentinel, where nothing is stored. The write
 * methods go the other way: they create new child records in a given RecordContainer and emit a
 * field only when the model value differs from its sentinel or default. Most code mappings are
 * paired, such as reading 1..6 as 0..5 and writing 0..5 as 1..6, so values survive a round trip;
 * the only shared state is the fixed timeUnits name index.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.IterateData;
import com.aspose.slides.internal.dom.TimeAbsoluteValue;
import com.aspose.slides.internal.dom.TimeConditionList;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeSequence;
import com.aspose.slides.internal.odf.TimePercentValue;
import com.aspose.slides.internal.records.AnimationTargetInfo;
import com.aspose.slides.internal.records.AnimationValueRecord;
import com.aspose.slides.internal.records.BehaviorAtom;
import com.aspose.slides.internal.records.BoolPropertyRecord;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.records.IntPropertyRecord;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.records.RecordContainer;
import com.aspose.slides.internal.records.StringPropertyRecord;
import com.aspose.slides.internal.records.TimeNodeAtom;
import com.aspose.slides.internal.records.TimeNodeGroup;
import com.aspose.slides.internal.records.TimeNodeInfo;
import com.aspose.slides.internal.records.TimePropertyList;
import com.aspose.slides.internal.records.TimeRepeatAtom;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.internal.runtime.CastHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Конвертер для преобразования данных времени узла TimeNodeAtom.
 */
public class TimeNodeAtomConverter {
    /**
     * Имена вариантов цели времени итерации.
     */
    private static final NameIndex timeUnits = new NameIndex("tmAbs", "tmPct");

    /**
     * Читает целочисленное свойство с тегом 2: значение 0 даёт 1, иначе 0.
     * @return значение флага или -1, если свойства нет
     */
    private static byte getRestartFlag(TimePropertyList propertyList, SlideResourceCache context) {
        // The stored value is inverted: a stored 0 gives 1, and any other stored value gives 0.
        // writeTimeNodeProperties reverses this by writing 0 for a model value of 1.
        int result = 0;

        // Every property reader in this class checks for a null list and sends the same warning,
        // so applyTimePropertyList sends eleven warnings for a single missing list.
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        IntPropertyRecord timeRestartProperty = (IntPropertyRecord)TypeHelper.cast(propertyList.getProperty(2), IntPropertyRecord.class);
        if (timeRestartProperty != null) {
            result = timeRestartProperty.getValue() == 0 ? 1 : 0;
        } else {
            // -1 marks "not stored", the same sentinel that writeTimeNodeProperties checks before
            // it writes tag 2 back.
            return -1;
        }
        return (byte)result;
    }

    /**
     * Читает свойство с тегом 11 и переводит значения 1..6 в 0..5.
     */
    private static byte getCalcMode(TimePropertyList propertyList, SlideResourceCache context) {
        // A missing list or tag yields -1 from getIntProperty, which falls to the default branch
        // and comes back as -1; stored codes outside 1..6 also become -1. Example: a stored 4
        // gives 3, and toTimeNodeTypeCode turns 3 back into 4 on write.
        final int calculationMode = getIntProperty(propertyList, 11, context);
        switch (calculationMode) {
            case 1:
                return (byte)0;
            case 2:
                return (byte)1;
            case 3:
                return (byte)2;
            case 4:
                return (byte)3;
            case 5:
                return (byte)4;
            case 6:
                return (byte)5;
            default:
                break;
        }
        return -1;
    }

    /**
     * Читает свойство с тегом 5: допустимы только значения 0 и 2.
     */
    private static byte getFillMode(TimePropertyList propertyList, SlideResourceCache context) {
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        // Only 0 and 2 are kept, and any other stored value returns -1 as if absent. On the write
        // side, a model 2 is written as 2 and anything else as 0.
        IntPropertyRecord fillProperty = (IntPropertyRecord)TypeHelper.cast(propertyList.getProperty(5), IntPropertyRecord.class);
        if (fillProperty != null) {
            switch (fillProperty.getValue()) {
                case 2:
                    return 2;
                case 0:
                    return 0;
                default:
                    break;
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * Декодирует коэффициент из битового представления float; Float.MAX_VALUE означает 0.
     */
    private static float decodeSpeed(long value) {
        // Only the low 32 bits of the record value are compared. The listed codes map to 0, 2, 3,
        // 4, 5 and 10. Every other code, including the one toBitsFromFloat writes for 1, falls
        // through to 1. Example: 1077936128 gives 3, which applyBehaviorValue then formats as
        // "3000".
        int speedInt = (int)value;
        switch (speedInt) {
            case 2139095039:
                return 0F;
            case 1073741824:
                return 2F;
            case 1077936128:
                return 3F;
            case 1082130432:
                return 4F;
            case 1084227584:
                return 5F;
            case 1092616192:
                return 10F;
            default:
                break;
        }
        return 1F;
    }

    /**
     * Вычисляет длительность в секундах по записи.
     */
    static float getDurationSeconds(TimeNodeAtom timeNode) {
        // A missing duration gives NaN, which formatTime turns into "indefinite". Example: a
        // stored 1500 divided by 1000 gives 1.5.
        if (!timeNode.hasDuration()) {
            return Float.NaN;
        }
        return (float)(timeNode.getDuration() / 1000f);
    }

    /**
     * Переводит тип узла 0..8 в код записи 1..9.
     */
    static int toNodeTypeValue(byte timeNodeType) {
        // Inverse of getNodeRestart: model values 0..8 become stored values 1..9. Any other value,
        // including -1, throws, so callers must check for -1 first.
        switch (timeNodeType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Преобразует секунды в миллисекунды.
     */
    static int toMilliseconds(float seconds) {
        // NaN maps to -1 instead of being converted. Example: 0.25 becomes 250.
        if (FloatHelper.isNaN(seconds)) {
            return -1;
        }

        return CastHelper.toInt32(seconds * 1000f);
    }

    /**
     * Возвращает целочисленное свойство из набора по идентификатору.
     */
    private static int getIntProperty(TimePropertyList propertyList, int propertyId, SlideResourceCache context) {
        // -1 is returned for a null list or when the cast yields null, and a stored -1 comes back
        // the same way.
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        IntPropertyRecord intProperty = (IntPropertyRecord)TypeHelper.cast(propertyList.getProperty(propertyId), IntPropertyRecord.class);
        if (intProperty == null) {
            return -1;
        }
        return intProperty.getValue();
    }

    /**
     * Читает свойство с тегом 9, сдвинутое в неотрицательный диапазон.
     * @return значение или -1, если свойства нет
     */
    private static long getOffsetValue(TimePropertyList propertyList, SlideResourceCache context) {
        // Subtracting -2^31 adds 2^31, which moves every stored int into 0..4294967295 and leaves
        // -1 free as the absent marker. applyTimePropertyList then adds -2^31 back. Example: a
        // stored 5 becomes 2147483653 here and 5 in the model. An absent tag gives -1 - 2147483648
        // = -2147483649, the sentinel that writeTimeNodeProperties skips.
        long result = getIntProperty(propertyList, 9, context);
        if (result != -1) {
            result = result - -2147483648L;
        }
        return result;
    }

    /**
     * Применяет значение поведения к модели анимации.
     * @param commonTimeNode Модель анимации
     * @param value Значение поведения
     */
    private static void applyBehaviorValue(CommonTimeNodeData commonTimeNode, AnimationValueRecord value) {
        // The record type selects the model field, and unknown types are ignored, so the defaults
        // set by applyBehaviorValues remain. Types 1 to 4 read the low 32 bits as a float. Speed,
        // acceleration and deceleration are scaled by 100, so a stored 0.5 becomes 50;
        // writeBehaviorProperties divides by 100 again.
        switch ((int)value.getType()) {
            case 0:
                // The repeat count goes through decodeSpeed and then formatTime, so the code that
                // decodes to 2 becomes "2000".
                commonTimeNode.setRepeatCount(formatTime(decodeSpeed(value.getValue())));
                break;
            case 1:
                // The repeat-duration float is multiplied by 1000 in formatTime, so 1.5 becomes
                // "1500".
                commonTimeNode.setRepeatDur(formatTime(BitConverter.toSingle(BitConverter.getBytesUInt32(value.getValue()), 0)));
                break;
            case 2:
                commonTimeNode.setSpd(BitConverter.toSingle(BitConverter.getBytesUInt32(value.getValue()), 0) * 100F);
                break;
            case 3:
                commonTimeNode.setAccel(BitConverter.toSingle(BitConverter.getBytesUInt32(value.getValue()), 0) * 100F);
                break;
            case 4:
                commonTimeNode.setDecel(BitConverter.toSingle(BitConverter.getBytesUInt32(value.getValue()), 0) * 100F);
                break;
            case 5:
                // Only the low 32 bits count, and any nonzero value turns auto-reverse on.
                commonTimeNode.setAutoRev((value.getValue() & 0xFFFFFFFFL) != 0);
                break;
            default:
                break;
        }
    }

    /**
     * Применяет узел атомарного времени анимации к модели данных.
     */
    public static void applyTimeNodeAtom(CommonTimeNodeData dataTimeNode, TimeNodeAtom timeNodeAtom, SlideResourceCache slideHolder) {
        // Each field is copied only when its has-flag is set, so model fields for absent values
        // keep whatever the caller left in them.
        if (timeNodeAtom == null) {
            slideHolder.sendWarning3("TimeNodeAtom is not exists.", 0);
            return;
        }
        if (timeNodeAtom.hasDuration()) {
            // getDurationSeconds divides by 1000 and formatTime multiplies by 1000 again, so a
            // stored 500 becomes 0.5 and then "500".
            dataTimeNode.setDur(formatTime(getDurationSeconds(timeNodeAtom)));
        }
        if (timeNodeAtom.hasAdditive()) {
            // The additive field becomes the model's restart value through getAdditiveType.
            // writeTimeNodeAtom writes restart 0..2 back as 1..3.
            dataTimeNode.setRestart(getAdditiveType(timeNodeAtom));
        }
        if (timeNodeAtom.hasSync()) {
            // The sync field becomes the model's fill value through getSyncType. writeTimeNodeAtom
            // writes fill 0..3 as 1..4, so a stored 0 and a stored 3 both read as 2, and 2 is
            // written back as 3.
            dataTimeNode.setFill(getSyncType(timeNodeAtom));
        }
    }

    /**
     * Применяет набор свойств времени к модели анимации.
     */
    public static void applyTimePropertyList(CommonTimeNodeData commonTimeNode, TimePropertyList timePropertyList, SlideResourceCache slideHolder) {
        // The tags read, in order, are: 11 preset class, 9 preset ID, 10 preset subtype, 16 and 17
        // strings, 2 display, 19 group ID, 13 after-effect, 20 node type, 21 node flag and 5
        // master relation. writeTimeNodeProperties writes to the same tags.
        commonTimeNode.setPresetClass(getCalcMode(timePropertyList, slideHolder));
        // Adding -2^31 undoes the shift in getOffsetValue. The result is the stored int, or
        // -2147483649 when the tag is absent.
        commonTimeNode.setPresetID(getOffsetValue(timePropertyList, slideHolder) + -2147483648L);
        commonTimeNode.setPresetSubtype(getDelayOffset(timePropertyList, slideHolder) + -2147483648L);
        commonTimeNode.setTmFilter(getTargetAttribute(timePropertyList, slideHolder));
        commonTimeNode.setEvtFilter(getAttributeName(timePropertyList, slideHolder));
        commonTimeNode.setDisplay(getRestartFlag(timePropertyList, slideHolder));
        // Masking to 32 bits turns an absent tag (-1) into 4294967295, which is exactly the value
        // writeTimeNodeProperties skips.
        commonTimeNode.setGrpId(getIntProperty(timePropertyList, 19, slideHolder) & 0xFFFFFFFFL);
        commonTimeNode.setAfterEffect(getAutoRevFlag(timePropertyList, slideHolder));
        commonTimeNode.setNodeType(getNodeRestart(timePropertyList, slideHolder));
        commonTimeNode.setNodePh(getAccumulateFlag(timePropertyList, slideHolder));
        commonTimeNode.setMasterRel(getFillMode(timePropertyList, slideHolder));
    }

    /**
     * Записывает свойства времени узла в контейнер записей.
     */
    public static void writeTimeNodeProperties(CommonTimeNodeData dataTimeNode, RecordContainer containerTimeNode) {
        if (dataTimeNode == null) {
            return;
        }
        // For a non-null model, an empty TimePropertyList is attached first and filled afterwards,
        // so the list exists even when no property follows.
        ContainerBase container = new TimePropertyList();
        containerTimeNode.getChildren().addItem(container);
        boolean isTimeNodeGroupCmd = TypeHelper.isInstance(containerTimeNode, TimeNodeGroup.class);
        // Group containers always get tag 6 with value 1, regardless of the model values.
        if (isTimeNodeGroupCmd) {
            RecordBase property = new IntPropertyRecord(1);
            property.getHeader().setInstance((short) 6);
            container.getChildren().addItem(property);
        }
        // -2147483649 lies below the int range, so any ID read from a record passes this check,
        // and the int cast restores it unchanged.
        if (dataTimeNode.getPresetID() != -2147483649L) {
            RecordBase property = new IntPropertyRecord((int) dataTimeNode.getPresetID());
            property.getHeader().setInstance((short) 9);
            container.getChildren().addItem(property);
        }
        // toTimeNodeTypeCode throws for values outside 0..5, so any model value other than -1 must
        // stay within that range.
        if (dataTimeNode.getPresetClass() != -1) {
            RecordBase property = new IntPropertyRecord(toTimeNodeTypeCode(dataTimeNode.getPresetClass()));
            property.getHeader().setInstance((short) 11);
            container.getChildren().addItem(property);
        }
        if (dataTimeNode.getPresetSubtype() != -2147483649L) {
            RecordBase property = new IntPropertyRecord((int) dataTimeNode.getPresetSubtype());
            property.getHeader().setInstance((short) 10);
            container.getChildren().addItem(property);
        }
        // The same rule applies through toNodeTypeValue: only -1 or 0..8 are accepted.
        if (dataTimeNode.getNodeType() != -1) {
            RecordBase property = new IntPropertyRecord(toNodeTypeValue(dataTimeNode.getNodeType()));
            property.getHeader().setInstance((short) 20);
            container.getChildren().addItem(property);
        }
        // Only the low 32 bits are compared, so the group ID produced by an absent tag
        // (4294967295) is not written.
        if ((dataTimeNode.getGrpId() & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            RecordBase property = new IntPropertyRecord((int)dataTimeNode.getGrpId());
            property.getHeader().setInstance((short) 19);
            container.getChildren().addItem(property);
        }
        // A null string and an empty string are both treated as absent.
        if (!StringHelper.isNullOrEmpty(dataTimeNode.getEvtFilter())) {
            RecordBase property = new StringPropertyRecord(dataTimeNode.getEvtFilter());
            property.getHeader().setInstance((short) 17);
            container.getChildren().addItem(property);
        }
        if (!StringHelper.isNullOrEmpty(dataTimeNode.getTmFilter())) {
            RecordBase property = new StringPropertyRecord(dataTimeNode.getTmFilter());
            property.getHeader().setInstance((short) 16);
            container.getChildren().addItem(property);
        }
        if (dataTimeNode.getDisplay() != ((byte)-1)) {
            // Inverted in the same way getRestartFlag reads it: model 1 is stored as 0, and any
            // other set value as 1.
            RecordBase property = new IntPropertyRecord(dataTimeNode.getDisplay() == 1 ? 0 : 1);
            property.getHeader().setInstance((short) 2);
            container.getChildren().addItem(property);
        }
        if (dataTimeNode.getAfterEffect() != -1) {
            RecordBase property = new BoolPropertyRecord(dataTimeNode.getAfterEffect() == 1);
            property.getHeader().setInstance((short) 13);
            container.getChildren().addItem(property);
        }
        if (dataTimeNode.getNodePh() != -1) {
            RecordBase property = new BoolPropertyRecord(dataTimeNode.getNodePh() == 1);
            property.getHeader().setInstance((short) 21);
            container.getChildren().addItem(property);
        }
        if (dataTimeNode.getMasterRel() != -1) {
            // Anything except 2 is stored as 0, which matches getFillMode accepting only 0 and 2.
            RecordBase property = new IntPropertyRecord(dataTimeNode.getMasterRel() == 2 ? 2 : 0);
            property.getHeader().setInstance((short) 5);
            container.getChildren().addItem(property);
        }
    }

    /**
     * Записывает атомарный узел времени анимации.
     * @param timeNode Модель данных узла времени
     * @param nodeRecord Запись узла
     * @param dataTypeCode Код типа данных
     */
    public static void writeTimeNodeAtom(CommonTimeNodeData timeNode, RecordContainer nodeRecord, int dataTypeCode) {
        if (timeNode == null) {
            return;
        }
        TimeNodeAtom timeNodeAtom = new TimeNodeAtom();
        // The new atom is attached before its fields are set, and it carries the caller's type
        // code.
        nodeRecord.getChildren().addItem(timeNodeAtom);
        timeNodeAtom.setType(dataTypeCode);
        // The dur text is parsed by TimeValueParser, converted to milliseconds and stored in the
        // delay field. A null or empty dur clears the flag and stores 0.
        if (!StringHelper.isNullOrEmpty(timeNode.getDur())) {
            timeNodeAtom.setHasDelay(true);
            timeNodeAtom.setDelay(toMilliseconds(TimeValueParser.parseDurationValue(timeNode.getDur())));
        } else {
            timeNodeAtom.setHasDelay(false);
            timeNodeAtom.setDelay(0);
        }
        // Restart 0..2 is stored as 1..3 and read back through getAdditiveType. Any other value
        // except -1 throws NotImplementedException, and by then the atom is already in the
        // container.
        if (timeNode.getRestart() != -1) {
            timeNodeAtom.setHasRestart(true);
            switch (timeNode.getRestart()) {
                case 0:
                    timeNodeAtom.setRestart(1L);
                    break;
                case 1:
                    timeNodeAtom.setRestart(2L);
                    break;
                case 2:
                    timeNodeAtom.setRestart(3L);
                    break;
                default:
                    throw new NotImplementedException();
            }
        } else {
            timeNodeAtom.setHasRestart(false);
            timeNodeAtom.setRestart(0L);
        }
        // Fill 0..3 is stored as 1..4 and read back by getSyncType; other values except -1 throw.
        if (timeNode.getFill() != -1) {
            timeNodeAtom.setHasFill(true);
            switch (timeNode.getFill()) {
                case 0:
                    timeNodeAtom.setFill(1L);
                    break;
                case 1:
                    timeNodeAtom.setFill(2L);
                    break;
                case 2:
                    timeNodeAtom.setFill(3L);
                    break;
                case 3:
                    timeNodeAtom.setFill(4L);
                    break;
                default:
                    throw new NotImplementedException();
            }
        } else {
            timeNodeAtom.setHasFill(false);
            timeNodeAtom.setFill(0L);
        }
        // Looping is set only for type code 3.
        if (dataTypeCode == 3) {
            timeNodeAtom.setLooping(true);
        } else {
            timeNodeAtom.setLooping(false);
        }
    }

    /**
     * Переносит данные записи узла времени в модель анимации.
     */
    public static void applyBehaviorNode(CommonTimeNodeData dataTimeNode, TimeConditionList.Holder start, TimeConditionList.Holder end, TimeNodeInfo timeNode, SlideHolder slideHolder) {
        if (dataTimeNode == null) {
            return;
        }
        // Only the model is null-checked; timeNode and slideHolder are used directly. The steps
        // run in this order: atom fields, tagged properties, start and end condition targets,
        // behavior values, the end-sync target, iterate data, and finally the child and group
        // lists.
        applyTimeNodeAtom(dataTimeNode, timeNode.getAtom(), slideHolder.getResourceCache());
        applyTimePropertyList(dataTimeNode, timeNode.getPropertyList(), slideHolder.getResourceCache());
        AnimationNodeWriter.writeTargets(start, timeNode.getStartTargets(), slideHolder);
        AnimationNodeWriter.writeTargets(end, timeNode.getEndTargets(), slideHolder);
        applyBehaviorValues(dataTimeNode, timeNode.getBehaviorValues());
        if (timeNode.getTarget() != null) {
            AnimationTargetWriter.writeTargetElement(dataTimeNode.getAddEndSync().create(), timeNode.getTarget(), slideHolder);
        }
        if (timeNode.getTargetRecord() != null) {
            // An iterate element is created whenever a target record exists, even when the record
            // type is neither 0 nor 1.
            final IterateData iterate = dataTimeNode.getAddIterate().create();
            switch ((int)timeNode.getTargetRecord().getType()) {
                // Type 1 stores the raw float as a percentage. Type 0 stores the float times 1000
                // as text, so 0.5 becomes "500". writeAnimationValues writes both back under the
                // same "tmAbs" and "tmPct" names.
                case 1:
                    ((TimePercentValue)iterate.getTimeTargetFactory().getByName("tmPct").getValue()).setPercentValue(
                            BitConverter.toSingle(BitConverter.getBytesUInt32(timeNode.getTargetRecord().getValue()), 0));
                    break;
                case 0:
                    ((TimeAbsoluteValue)iterate.getTimeTargetFactory().getByName("tmAbs").getValue()).setValue(
                            formatTime(BitConverter.toSingle(BitConverter.getBytesUInt32(timeNode.getTargetRecord().getValue()), 0)));
                    break;
                default:
                    break;
            }
            // toRestartType keeps 1 and 2 and turns every other code into 0.
            iterate.setType(toRestartType(timeNode.getTargetRecord().getTypeValue()));
            // A direction of 0 means backwards; writeAnimationValues writes 0 for backwards and 1
            // otherwise.
            iterate.setBackwards((timeNode.getTargetRecord().getDirection() & 0xFFFFFFFFL) == 0);
        }
        // A null or empty child array adds no child list.
        if (timeNode.getChildNodes() != null && timeNode.getChildNodes().length > 0) {
            TimeNodesPPTSerialization.writeTimeNodeArray(dataTimeNode.getAddChildTnLst().create(), timeNode.getChildNodes(), slideHolder);
        }

        if (timeNode.getGroups() != null && timeNode.getGroups().length > 0) {
            // Groups are written into a fresh list, which is attached only if writing produced at
            // least one child. If no group writes anything, the model is left untouched.
            final TimeNodeList timeNodeFactory = new TimeNodeList();
            TimeNodesPPTSerialization.writeTimeNodeGroups(timeNodeFactory, timeNode.getGroups(), slideHolder);
            if (timeNodeFactory.getChildren().length > 0) {
                dataTimeNode.getSubTnLstSetter().set(timeNodeFactory);
            }
        }
    }

    /**
     * Применяет поведение записей значений анимации к данным времени.
     */
    public static void applyBehaviorValues(CommonTimeNodeData dataTimeNode, AnimationValueRecord[] values) {
        // Defaults are set first: repeat count "1000" (formatTime of 1), speed 100, and no
        // acceleration, deceleration or auto-reverse. hasBehaviorSettings compares against these
        // same values, so a node whose records change none of them writes no behavior records
        // back.
        dataTimeNode.setRepeatCount(formatTime(1F));
        dataTimeNode.setSpd(100F);
        dataTimeNode.setAccel(0F);
        dataTimeNode.setDecel(0F);
        dataTimeNode.setAutoRev(false);
        if (values != null) {
            for (AnimationValueRecord value : values) {
                applyBehaviorValue(dataTimeNode, value);
            }
        }
    }

    /**
     * Применяет цель анимации к внутренней модели поведения.
     * @param commonBehavior Модель поведения
     * @param animationTarget Анимационная цель
     * @param buildContext Контекст построения данных
     */
    static void applyAnimationTarget(CommonBehavior commonBehavior, AnimationTargetInfo animationTarget, BuildContext buildContext) {
        // Both arguments are required; the three writers then run in turn on the same behavior.
        if (commonBehavior == null) {
            throw new ArgumentNullException();
        }
        if (animationTarget == null) {
            throw new ArgumentNullException();
        }
        BehaviorWriter.writeBehaviorAttributes(commonBehavior, animationTarget);
        BehaviorWriter.writeBehaviorTargets(commonBehavior, animationTarget);
        AnimationTargetWriter2.writeTargetGroup(commonBehavior.getTargetElement(), animationTarget, buildContext);
    }

    /**
     * Записывает атом с флагами узла последовательности.
     * @param dataTimeNode Данные узла времени
     * @param commonTimeNode Родительский узел для записи
     */
    public static void writeTimeNodeRepeat(TimeNodeSequence dataTimeNode, RecordContainer commonTimeNode) {
        if (dataTimeNode == null) {
            return;
        }
        // When all three flags are -1, no atom is added, so the container gets a TimeRepeatAtom
        // only if at least one flag is set.
        if (dataTimeNode.getConcurrent() == -1 && dataTimeNode.getPrevAc() == -1 && dataTimeNode.getNextAc() == -1) {
            return;
        }
        TimeRepeatAtom timeRepeat = new TimeRepeatAtom();
        commonTimeNode.getChildren().addItem(timeRepeat);
        if (dataTimeNode.getConcurrent() != -1) {
            timeRepeat.setHasCount(true);
            // A concurrent value of 1 is stored as 1, and any other set value as 0. The has-flag
            // records whether the value was set at all.
            timeRepeat.setCount((dataTimeNode.getConcurrent() == 1 ? 1 : 0) & 0xFFFFFFFFL);
        } else {
            timeRepeat.setHasCount(false);
            timeRepeat.setCount(0);
        }
        if (dataTimeNode.getNextAc() != -1) {
            timeRepeat.setHasEnd(true);
            // For the next and previous values, 0 stays 0 and any other set value becomes 1.
            timeRepeat.setEnd((dataTimeNode.getNextAc() == 0 ? 0 : 1) & 0xFFFFFFFFL);
        } else {
            timeRepeat.setHasEnd(false);
            timeRepeat.setEnd(0);
        }
        if (dataTimeNode.getPrevAc() != -1) {
            timeRepeat.setHasStart(true);
            timeRepeat.setStart((dataTimeNode.getPrevAc() == 0 ? 0 : 1) & 0XFFFFFFFFL);
        } else {
            timeRepeat.setHasStart(false);
            timeRepeat.setStart(0);
        }
    }

    /**
     * Проверяет, отличаются ли настройки поведения от значений по умолчанию.
     * @param dataTimeNode данные узла времени
     * @return результат проверки
     */
    private static boolean hasBehaviorSettings(CommonTimeNodeData dataTimeNode) {
        // "1000" is what applyBehaviorValues stores for a repeat count of 1, so a node read
        // without value records matches here. A null repeat count does not equal "1000", so it
        // counts as a setting.
        return (!"1000".equals(dataTimeNode.getRepeatCount()) || !StringHelper.isNullOrEmpty(dataTimeNode.getRepeatDur()) ||
                dataTimeNode.getSpd() != 100 || dataTimeNode.getAccel() != 0 || dataTimeNode.getDecel() != 0 ||
                dataTimeNode.isAutoRev());
    }

    /**
     * Читает свойство с тегом 20 и переводит значения 1..9 в 0..8.
     */
    private static byte getNodeRestart(TimePropertyList propertyList, SlideResourceCache context) {
        // Inverse of toNodeTypeValue: stored values 1..9 give 0..8, and anything else, including a
        // missing tag, gives -1.
        final int afterEffect = getIntProperty(propertyList, 20, context);
        switch (afterEffect) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            default:
                break;
        }
        return -1;
    }

    /**
     * Переводит поле синхронизации атома в значение модели.
     */
    private static byte getSyncType(TimeNodeAtom timeNodeAtom) {
        int result = (int)timeNodeAtom.getSync();
        switch (result) {
            // Both 0 and 3 give 2, 1 gives 0, 2 gives 1 and 4 gives 3. Every other value gives -1.
            case 0:
                return 2;
            case 3:
                return 2;
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 3;
            default:
                break;
        }

        return -1;
    }

    /**
     * Преобразует тип итерации в код записи.
     * @param valueType Значение типа
     * @return Код типа
     */
    private static long toFilterValue(byte valueType) {
        // 0..2 pass through unchanged and other values throw. Types read through toRestartType
        // never fall outside this range.
        switch (valueType) {
            case 2:
                return 2;
            case 1:
                return 1;
            case 0:
                return 0;
            default:
                throw new ArgumentOutOfRangeException("type");
        }
    }

    /**
     * Кодирует коэффициент в биты float; 0 кодируется как Float.MAX_VALUE, прочие значения как 1.
     */
    private static long toBitsFromFloat(float value) {
        // This is the inverse of decodeSpeed for its listed values. 1 and every unlisted value
        // share one code, which decodeSpeed reads back as 1, so a value of 7, for example, is
        // written the same as 1.
        if (value == 1) {
            return 1065353216;
        }

        if (value == 0) {
            return 2139095039;
        }

        if (value == 2) {
            return 1073741824;
        }

        if (value == 3) {
            return 1077936128;
        }

        if (value == 4) {
            return 1082130432;
        }

        if (value == 5) {
            return 1084227584;
        }

        if (value == 10) {
            return 1092616192;
        }

        return 1065353216;
    }

    /**
     * Читает строковое свойство с тегом 16.
     */
    private static String getTargetAttribute(TimePropertyList propertyList, SlideResourceCache context) {
        // A null list warns and returns null; null is also returned when tag 16 is absent.
        // writeTimeNodeProperties skips null or empty strings.
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return null;
        }
        StringPropertyRecord targetAttributeProperty = (StringPropertyRecord)TypeHelper.cast(propertyList.getProperty(16), StringPropertyRecord.class);
        if (targetAttributeProperty == null) {
            return null;
        }

        return targetAttributeProperty.getValue();
    }

    /**
     * Записывает значения поведения, отличные от значений по умолчанию, в контейнер.
     * @param timeNode Модель данных времени узла
     * @param behaviorContainer Контейнер поведения
     */
    public static void writeBehaviorProperties(CommonTimeNodeData timeNode, RecordContainer behaviorContainer) {
        if (timeNode == null) {
            return;
        }
        // Nothing is written when every behavior value is at its default. Otherwise each
        // non-default value gets its own AnimationValueRecord, with types 0 to 5 as
        // applyBehaviorValue reads them.
        if (!hasBehaviorSettings(timeNode)) {
            return;
        }
        // The repeat count is written even when it equals "1000", if another setting caused the
        // write.
        if (!StringHelper.isNullOrEmpty(timeNode.getRepeatCount())) {
            AnimationValueRecord animationValueRecord = new AnimationValueRecord();
            animationValueRecord.setType(0L);
            animationValueRecord.setValue(toBitsFromFloat(TimeValueParser.parseDurationValue(timeNode.getRepeatCount())));
            behaviorContainer.getChildren().addItem(animationValueRecord);
        }
        if (!StringHelper.isNullOrEmpty(timeNode.getRepeatDur())) {
            AnimationValueRecord animationValueRecord = new AnimationValueRecord();
            animationValueRecord.setType(1L);
            animationValueRecord.setValue(XmlConvert.encodeName(timeNode.getRepeatDur()));
            behaviorContainer.getChildren().addItem(animationValueRecord);
        }
        // Speed, acceleration and deceleration are divided by 100 and stored as float bits, so a
        // speed of 50 is stored as 0.5.
        if (timeNode.getSpd() != 100) {
            AnimationValueRecord animationValueRecord = new AnimationValueRecord();
            animationValueRecord.setType(2L);
            animationValueRecord.setValue(BitConverter.toUInt32(BitConverter.getBytesSingle(timeNode.getSpd() / 100F), 0));
            behaviorContainer.getChildren().addItem(animationValueRecord);
        }
        if (timeNode.getAccel() != 0.0f) {
            AnimationValueRecord animationValueRecord = new AnimationValueRecord();
            animationValueRecord.setType(3L);
            animationValueRecord.setValue(BitConverter.toUInt32(BitConverter.getBytesSingle(timeNode.getAccel() / 100F), 0));
            behaviorContainer.getChildren().addItem(animationValueRecord);
        }
        if (timeNode.getDecel() != 0.0f) {
            AnimationValueRecord animationValueRecord = new AnimationValueRecord();
            animationValueRecord.setType(4L);
            animationValueRecord.setValue(BitConverter.toUInt32(BitConverter.getBytesSingle(timeNode.getDecel() / 100F), 0));
            behaviorContainer.getChildren().addItem(animationValueRecord);
        }
        if (timeNode.isAutoRev()) {
            AnimationValueRecord animationValueRecord = new AnimationValueRecord();
            animationValueRecord.setType(5L);
            // This line is reached only when auto-reverse is true, so the stored value is always
            // 1.
            animationValueRecord.setValue((long)(timeNode.isAutoRev() ? 1 : 0) & 0xFFFFFFFFL);
            behaviorContainer.getChildren().addItem(animationValueRecord);
        }
    }

    /**
     * Преобразует код записи в тип итерации.
     * @param dataValue значение
     * @return тип итерации
     */
    private static byte toRestartType(long dataValue) {
        // Codes 1 and 2 pass through and all other codes become 0, which keeps every result inside
        // the range that toFilterValue accepts on write.
        switch ((int)dataValue) {
            case 2:
                return 2;
            case 1:
                return 1;
            default:
                break;
        }
        return 0;
    }

    /**
     * Переводит поле атома в значение рестарта модели.
     */
    private static byte getAdditiveType(TimeNodeAtom timeNodeAtom) {
        // Values 0 and 3 both give 2, 1 gives 0, 2 gives 1, and any other value gives -1.
        if (!timeNodeAtom.hasAdditive()) {
            return -1;
        }
        switch ((int)timeNodeAtom.getAdditive()) {
            case 0 :
                return 2;
            case 3 :
                return 2;
            case 1 :
                return 0;
            case 2 :
                return 1;
            default :
                return -1;
        }
    }

    /**
     * Переводит значение 0..5 в код записи 1..6.
     */
    private static int toTimeNodeTypeCode(byte timeNodeType) {
        // Inverse of getCalcMode. The caller must filter out -1, because it would throw here.
        switch (timeNodeType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Читает свойство с тегом 10, сдвинутое в неотрицательный диапазон.
     * @return значение или -1, если свойства нет
     */
    private static long getDelayOffset(TimePropertyList propertyList, SlideResourceCache context) {
        // Same shift as getOffsetValue, here for the preset subtype. applyTimePropertyList adds
        // -2^31 back, which yields the stored int, or -2147483649 when the tag is absent.
        long result = getIntProperty(propertyList, 10, context);
        if (result != -1) {
            result -= -2147483648L;
        }
        return result;
    }

    /**
     * Форматирует секунды в текст миллисекунд; NaN даёт "indefinite".
     * @param milliseconds время в секундах
     * @return текстовое представление
     */
    static String formatTime(float milliseconds) {
        // The value is multiplied by 1000 and converted to an int before formatting. Example: 1.5
        // gives "1500", and 1 gives "1000", the default that hasBehaviorSettings expects.
        if (FloatHelper.isNaN(milliseconds)) {
            return "indefinite";
        }
        return XmlConvert.format(TypeHelper.changeType(Convert.toInt32(milliseconds * 1000f), 14));
    }

    /**
     * Записывает параметры итерации в контейнер записей.
     */
    public static void writeAnimationValues(CommonTimeNodeData dataTimeNode, RecordContainer containerTimeNode) {
        // Nothing is written without iterate data. Otherwise one BehaviorAtom is added, with its
        // filter taken from the iterate type and a direction of 1 for forward or 0 for backwards.
        if (dataTimeNode == null || dataTimeNode.getIterate() == null) {
            return;
        }
        IterateData iterate = dataTimeNode.getIterate();
        BehaviorAtom behaviorAtom = new BehaviorAtom();
        containerTimeNode.getChildren().addItem(behaviorAtom);
        behaviorAtom.setFilter(toFilterValue(iterate.getType()));
        behaviorAtom.setHasFilter(true);
        behaviorAtom.setDirection((long)(!iterate.getBackwards() ? 1 : 0 ) & 0xFFFFFFFFL);
        behaviorAtom.setHasDirection(true);
        // timeUnits maps "tmAbs" to 0 and "tmPct" to 1. Any other key skips the value and resets
        // the filter to 0.
        switch (timeUnits.indexOf(iterate.getTimeTarget().getKey())) {
            case 0:
                behaviorAtom.setValueType(0);
                behaviorAtom.setHasValue(true);
                // The one-element array receives the parsed float; it stays 0 when parsing fails.
                float[] tryParseResult = new float[] {0f};
                boolean parseSuccessful = FloatHelper.tryParseSingleDefault(((TimeAbsoluteValue)iterate.getTimeTarget().getValue())
                        .getValue(), tryParseResult);
                float timeTargetValue = tryParseResult[0];
                if (parseSuccessful) {
                    // A parsed absolute value is stored as the float bits of the value divided by
                    // 1000. hasDuration is left unset in this branch.
                    behaviorAtom.setValue(BitConverter.toUInt32(BitConverter.getBytesSingle(timeTargetValue / 1000F), 0));
                    break;
                }
                // On a parse failure, the stored bits are those of the int 10, and the duration
                // flag is set.
                behaviorAtom.setValue(BitConverter.toUInt32(BitConverter.getBytesInt32(10), 0));
                behaviorAtom.setHasDuration(true);
                break;
            case 1:
                behaviorAtom.setValueType(1);
                behaviorAtom.setHasValue(true);
                // The percentage is stored as float bits without scaling, matching the read in
                // applyBehaviorNode.
                behaviorAtom.setValue(BitConverter.toUInt32(BitConverter.getBytesSingle(((TimePercentValue)iterate
                        .getTimeTarget().getValue()).getPercentValue()), 0));
                behaviorAtom.setHasDuration(true);
                break;
            default:
                // This overrides the filter set before the switch; the value and duration flags
                // stay unset.
                behaviorAtom.setFilter(0);
                break;
        }
    }

    /**
     * Читает строковое свойство с тегом 17.
     */
    private static String getAttributeName(TimePropertyList propertyList, SlideResourceCache context) {
        // Same pattern as getTargetAttribute, but for tag 17, which feeds the model's event
        // filter.
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return null;
        }
        StringPropertyRecord attributeNameProperty = (StringPropertyRecord)TypeHelper.cast(propertyList.getProperty(17), StringPropertyRecord.class);
        if (attributeNameProperty == null) {
            return null;
        }

        return attributeNameProperty.getValue();
    }

    /**
     * Читает логическое свойство с тегом 21.
     * @return 1, 0 или -1, если свойства нет
     */
    private static byte getAccumulateFlag(TimePropertyList propertyList, SlideResourceCache context) {
        // For tag 21, true gives 1, false gives 0 and a missing tag gives -1.
        // writeTimeNodeProperties writes a bool back whenever the value is not -1.
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        BoolPropertyRecord accumulateProperty = (BoolPropertyRecord)TypeHelper.cast(propertyList.getProperty(21), BoolPropertyRecord.class);
        if (accumulateProperty != null) {
            return (byte)((accumulateProperty.getValue() ? 1 : 0));
        } else {
            return -1;
        }
    }

    /**
     * Читает логическое свойство с тегом 13.
     * @return 1, 0 или -1, если свойства нет
     */
    private static byte getAutoRevFlag(TimePropertyList propertyList, SlideResourceCache context) {
        // Same pattern for tag 13; the result becomes the model's after-effect flag.
        if (propertyList == null) {
            context.sendWarning3("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        BoolPropertyRecord boolPropertyRecord = (BoolPropertyRecord)TypeHelper.cast(propertyList.getProperty(13), BoolPropertyRecord.class);
        if (boolPropertyRecord != null) {
            return (byte)((boolPropertyRecord.getValue() ? 1 : 0));
        } else {
            return -1;
        }
    }
}

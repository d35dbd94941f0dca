/*
 * Keeps the settings of a chart data label: the number format, the position, which parts are
 * shown, the separator, and the nested fill and text formats. A shared DEFAULT instance supplies
 * the starting values that the package constructor copies. Every public setter bumps a change
 * counter. getVersion folds that counter together with the versions of the fill format and the
 * text format, so a change in any of the three changes the result. The parent container is used
 * lazily to reach the chart, the slide, the presentation and the resolved presentation component.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class DataLabelFormatImpl implements IDataLabelFormat, IVersionedComponent {
 /**
  * Built with the private constructor, so it has its own formats and no parent. The package
  * constructor reads every starting value from it.
  */
 static final DataLabelFormatImpl DEFAULT = new DataLabelFormatImpl();
 private IPresentationComponent parentComponent;
 /**
  * Raised by one on each setter call through markChanged. It is never read alone, only inside
  * getVersion.
  */
 private long version;
 /**
  * Changed only through setDirty and read through isDirty. No setter touches it, so it is separate
  * from the version counter.
  */
 private boolean dirty = false;
 private String numberFormat = "";
 private boolean numberFormatLinkedToSource = true;
 private int position = -1;
 private boolean showLegendKey = false;
 private boolean showValue = false;
 private boolean showCategoryName = false;
 private boolean showSeriesName = false;
 private boolean showPercentage = false;
 private boolean showBubbleSize = false;
 private boolean showLeaderLines = false;
 private String separator = "";
 private boolean showLabelAsDataCallout = false;
 private boolean showLabelValueFromCell = false;
 /**
  * Both nested formats are final. The package constructor takes them from the caller, and copyFrom
  * overwrites their contents rather than replacing them.
  */
 private final Format format;
 private final ChartTextFormat textFormat;
 private ParentContainer parent;
/**
 * Creates fresh formats bound to this instance and leaves parent null. Calls that go through
 * parent, such as getChart, getSlide and getPresentation, therefore have no container to use on
 * this instance.
 */
private DataLabelFormatImpl() {
	this.format = new Format(this);
	this.textFormat = new ChartTextFormat(this);

}
/**
 * Copies DEFAULT's values by direct field assignment, not through the setters. A new instance
 * therefore starts with version 0, and its version reflects only later changes plus those of the
 * passed formats.
 */
DataLabelFormatImpl(ParentContainer parent, Format format, ChartTextFormat textFormat) {
	this.parent = parent;
	this.format = format;
	this.textFormat = textFormat;

	this.setDirty(DEFAULT.isDirty());
	this.numberFormat = DEFAULT.getNumberFormat();
	this.numberFormatLinkedToSource = DEFAULT.isNumberFormatLinkedToSource();
	this.position = DEFAULT.getPosition();
	this.showLegendKey = DEFAULT.getShowLegendKey();
	this.showValue = DEFAULT.getShowValue();
	this.showCategoryName = DEFAULT.getShowCategoryName();
	this.showSeriesName = DEFAULT.getShowSeriesName();
	this.showPercentage = DEFAULT.getShowPercentage();
	this.showBubbleSize = DEFAULT.getShowBubbleSize();
	this.showLeaderLines = DEFAULT.getShowLeaderLines();
	this.separator = DEFAULT.getSeparator();
	this.showLabelAsDataCallout = DEFAULT.getShowLabelAsDataCallout();
	// Reads DEFAULT's field directly instead of calling a getter; the value is the same.
	this.showLabelValueFromCell = DEFAULT.showLabelValueFromCell;
}

private void markChanged() {
	version++;
}

/**
 * Each property is read through DataLabelFormatImpl when obj is one, otherwise through a cast to
 * DataLabelFormat. Any other IDataLabelFormat implementation fails with a ClassCastException at
 * the first cast. Only the linked-to-source flag goes through a setter, so one copy raises the own
 * counter by exactly one; the formats' counters move as their copyFrom calls dictate.
 */
final void copyFrom(IDataLabelFormat obj) {
	this.format.copyFrom(TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getFormat() : ((DataLabelFormat)obj).getFormat());
	this.setNumberFormatLinkedToSource(TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).isNumberFormatLinkedToSource() : ((DataLabelFormat)obj).isNumberFormatLinkedToSource());
	this.numberFormat = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getNumberFormat() : ((DataLabelFormat)obj).getNumberFormat();
	this.position = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getPosition() : ((DataLabelFormat)obj).getPosition();
	this.separator = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getSeparator() : ((DataLabelFormat)obj).getSeparator();
	this.showBubbleSize = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getShowBubbleSize() : ((DataLabelFormat)obj).getShowBubbleSize();
	this.showCategoryName = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getShowCategoryName() : ((DataLabelFormat)obj).getShowCategoryName();
	this.showLegendKey = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getShowLegendKey() : ((DataLabelFormat)obj).getShowLegendKey();
	this.showPercentage = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getShowPercentage() : ((DataLabelFormat)obj).getShowPercentage();
	this.showSeriesName = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getShowSeriesName() : ((DataLabelFormat)obj).getShowSeriesName();
	this.showValue = TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getShowValue() : ((DataLabelFormat)obj).getShowValue();
	// These three flags are read through the interface itself, so they need no type check.
	this.showLeaderLines = obj.getShowLeaderLines();
	this.showLabelAsDataCallout = obj.getShowLabelAsDataCallout();
	this.showLabelValueFromCell = obj.getShowLabelValueFromCell();

	// The text format is copied through a temporary TextFrame built on the parent. parent must
	// therefore be a DataLabel, or this cast throws. The source format writes into the frame, and
	// this format then reads back from it.
	TextFrame tf = new TextFrame((DataLabel)this.parent);
	(TypeHelper.isInstance(obj, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl)obj).getTextFormat() : ((DataLabelFormat)obj).getTextFormat()).copyTo(tf);
	this.textFormat.copyFrom(tf);
}

final void setDirty(boolean value) {
	this.dirty = value;
}

final boolean isDirty() {
	return this.dirty;
}

@Override
public final IChart getChart() {
	return ((IChartComponent)this.parent).getChart();
}

@Override
public final IFormat getFormat() {
	return this.format;
}

@Override
public final String getNumberFormat() {
	return this.numberFormat;
}

/**
 * Resolves the component once and caches it. The one-element array serves as an out parameter for
 * ComponentResolver. If resolution leaves null, the lookup runs again on the next call.
 */
@Override
public final IPresentationComponent getParent_IPresentationComponent(){
	if (this.parentComponent == null) {
		IPresentationComponent[] tempVar = new IPresentationComponent[]{this.parentComponent};
		ComponentResolver.resolve(IPresentationComponent.class, this.parent, tempVar);
		this.parentComponent = tempVar[0];
	}

	return this.parentComponent;
}

@Override
public final ParentContainer getParent_Immediate(){
	return this.parent;
}

@Override
public final int getPosition() {
	return this.position;
}

/**
 * getChart is called twice, and each call goes through the parent; getSlide below does the same.
 */
@Override
public final IPresentation getPresentation() {
	return (getChart() != null) ? getChart().getPresentation() : null;
}

@Override
public final String getSeparator() {
	return this.separator;
}

@Override
public final boolean getShowBubbleSize() {
	return this.showBubbleSize;
}

@Override
public final boolean getShowCategoryName() {
	return this.showCategoryName;
}

@Override
public final boolean getShowLabelAsDataCallout() {
	return this.showLabelAsDataCallout;
}

@Override
public final boolean getShowLabelValueFromCell() {
	return this.showLabelValueFromCell;
}

@Override
public final boolean getShowLeaderLines() {
	return this.showLeaderLines;
}

@Override
public final boolean getShowLegendKey() {
	return this.showLegendKey;
}

@Override
public final boolean getShowPercentage() {
	return this.showPercentage;
}

@Override
public final boolean getShowSeriesName() {
	return this.showSeriesName;
}

@Override
public final boolean getShowValue() {
	return this.showValue;
}

@Override
public final IBaseSlide getSlide() {
	return (getChart() != null) ? getChart().getSlide() : null;
}

@Override
public final IChartTextFormat getTextFormat() {
	return this.textFormat;
}

/**
 * Each of the three counters is cut to its low 32 bits, and the sum is masked twice, so the total
 * wraps modulo 2^32. Example: own version 0xFFFFFFFF, format version 1 and text version 5 give
 * (0xFFFFFFFF + 1) & mask = 0, then 0 + 5 = 5.
 */
@Override
public final long getVersion() {
	return ((this.version & 0xffffffffL) + (this.format.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.textFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
}

@Override
public final boolean isNumberFormatLinkedToSource() {
	return this.numberFormatLinkedToSource;
}

/**
 * The value is stored without any check. Like every setter below, this calls markChanged even when
 * the value is unchanged, so the version grows on every call.
 */
@Override
public final void setNumberFormat(String value) {
	this.numberFormat = value;
	markChanged();
}

@Override
public final void setNumberFormatLinkedToSource(boolean value) {
	this.numberFormatLinkedToSource = value;
	markChanged();
}

@Override
public final void setPosition(int value) {
	this.position = value;
	markChanged();
}

@Override
public final void setSeparator(String value) {
	this.separator = value;
	markChanged();
}

@Override
public final void setShowBubbleSize(boolean value) {
	this.showBubbleSize = value;
	markChanged();
}

@Override
public final void setShowCategoryName(boolean value) {
	this.showCategoryName = value;
	markChanged();
}

@Override
public final void setShowLabelAsDataCallout(boolean value) {
	this.showLabelAsDataCallout = value;
	markChanged();
}

@Override
public final void setShowLabelValueFromCell(boolean value) {
	this.showLabelValueFromCell = value;
	markChanged();
}

@Override
public final void setShowLeaderLines(boolean value) {
	this.showLeaderLines = value;
	markChanged();
}

@Override
public final void setShowLegendKey(boolean value) {
	this.showLegendKey = value;
	markChanged();
}

@Override
public final void setShowPercentage(boolean value) {
	this.showPercentage = value;
	markChanged();
}

@Override
public final void setShowSeriesName(boolean value) {
	this.showSeriesName = value;
	markChanged();
}

@Override
public final void setShowValue(boolean value) {
	this.showValue = value;
	markChanged();
}
}

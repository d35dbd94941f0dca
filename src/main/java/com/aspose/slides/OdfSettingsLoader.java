/*
 * Reads and writes the document-settings part of an ODF package for a presentation.
 * readDocumentSettings scans the reader for a document-settings node and stores the parsed
 * settings on the presentation's slides. writeSettings writes those settings back, or an empty set
 * when none were loaded. Before writing, it checks a payload from the presentation's user data, a
 * usage counter and the native provider to decide whether to add a LoadReadonly item set to true.
 * Each method wraps its work in the base class's reset/finish or begin/end writing calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.markup.NativeDocument;
import com.aspose.slides.internal.markup.NativeProvider;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.odf.ConfigItemElementData;
import com.aspose.slides.internal.odf.ConfigItemSetElementData;
import com.aspose.slides.internal.odf.OdfDocumentSettings;
import com.aspose.slides.internal.odf.OdfSettingsElement;
import com.aspose.slides.ms.System.Strings;

public class OdfSettingsLoader extends OdfExportElementBase
{
	public OdfSettingsLoader(PackagePart part, PresentationImageLoader imageLoader)
	{
		super(part, imageLoader);
	}

	public OdfSettingsLoader(PackagePart part, OdpExportContext context)
	{
		super(part, context);
	}

	private ConfigItemSetElementData createConfigSection(OdfSettingsElement settingsElement)
	{
		ConfigItemSetElementData configSet = settingsElement.getAddConfigItemSetDelegate().create();
		// The item set is created through the settings element's delegate and named
		// ooo:configuration-settings; writeLoadReadonly then adds its item.
		configSet.setName("ooo:configuration-settings");
		return configSet;
	}

	private void writeLoadReadonly(ConfigItemSetElementData configSet, boolean readonly)
	{
		// Adds one config item named LoadReadonly, with type 1, whose text is the literal "true"
		// or "false".
		ConfigItemElementData configItem = (ConfigItemElementData)configSet.getItemsDelegate().create("config-item").getValueAsExtends();
		configItem.setName("LoadReadonly");
		configItem.setType(1);
		configItem.setText(readonly ? "true" : "false");
	}

	void readDocumentSettings(Presentation presentation)
	{
		resetFields();
		while (getReader().hasNext())
		{
			if (getReader().getNodeType() == 1 && "document-settings".equals(getReader().getLocalName()))
			{
				OdfDocumentSettings settings = new OdfDocumentSettings(getReader());
				presentation.slides().setDocumentSettings(settings);
			}
		}
		finish();
	}

	final void writeSettings(Presentation presentation)
	{
		beginWriting();
		// Settings read earlier by readDocumentSettings are reused; otherwise a fresh empty
		// OdfDocumentSettings is written.
		OdfDocumentSettings settings = presentation.slides().getDocumentSettings();
		if (settings == null)
		{
			settings = new OdfDocumentSettings();
		}
		String[][] linesHolder = new String[1][];
		int[] statusHolder = new int[1];
		byte[][] payloadHolder = new byte[1][];
		// readPayloadVersion returns a status and fills payloadHolder[0] with the payload bytes.
		statusHolder[0] = Presentation.readPayloadVersion((PresentationData)presentation.getUserData(), payloadHolder);
		byte[] payload = payloadHolder[0];
		linesHolder[0] = NativeDocument.getEmptyLines();
		// The default empty lines are replaced only when the status is present and the payload is
		// non-null and non-empty; the decoded text is split on every common line-break form.
		if (statusHolder[0] == BinaryStatus.STATUS_PRESENT && payload != null && payload.length > 0)
		{
			linesHolder[0] = Strings.split(Presentation.decodeReversedString(payload), new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
		}
		// count stays 0 unless the counter reads 1, in which case it is reset and read again. An
		// IllegalStateException during that sets count back to 0 and is passed to
		// ExceptionHandler.
		Integer count = 0;
		UsageCounter.getInstance();
		if (UsageCounter.getCount() == 1)
		{
			try
			{
				UsageCounter.getInstance().reset();
				UsageCounter.getInstance();
				count = UsageCounter.getCount();
			}
			catch (IllegalStateException ex)
			{
				count = 0;
				ExceptionHandler.handleException(ex);
			}
		}
		boolean hasNativeDocument = NativeProvider.getInstance() != null && NativeProvider.getInstance() instanceof NativeDocument;
		// Readonly is marked when the native document is loaded or the provider is not a
		// NativeDocument, the status is not absent, and count is not 1. Example: no provider, a
		// present status and count 0 give true.
		boolean markReadonly = (NativeDocument.isNativeLoaded() || !hasNativeDocument) && statusHolder[0] != BinaryStatus.STATUS_ABSENT && count != 1;
		int status = statusHolder[0];
		String[] lines = linesHolder[0];
		if (markReadonly)
		{
			ConfigItemSetElementData configSet = createConfigSection(settings.getSettingsDelegate().create());
			writeLoadReadonly(configSet, true);
		}
		settings.writeContent(null, getWriter(), "document-settings");
		endWriting();
	}
}

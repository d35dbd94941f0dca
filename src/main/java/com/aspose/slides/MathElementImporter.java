/*
 * Converts ODF math sub- and superscript data into the library's math elements, with one static
 * method for each form: left sub-superscript, right sub-superscript, subscript and superscript.
 * Each method converts the base with MathElementConverter.convertElement and each script with
 * convertScript. For each script it passes a one-slot Nullable<Byte> array that the converter may
 * fill, like an out parameter. When a slot holds a value, the built element's matching script is
 * cast to ElementReference and given that byte as its reference. When the data carries text
 * properties, they are then copied onto the element's text format through PortionFormatUtil.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.LeftSubSuperscriptElementData;
import com.aspose.slides.internal.odf.SSubSupElementData;
import com.aspose.slides.internal.odf.SSupElementData;
import com.aspose.slides.ms.System.Nullable;

public class MathElementImporter {
	/**
	 * Builds the left form; the base, subscript and superscript are converted as constructor
	 * arguments, so both slot arrays are already filled before either is read below.
	 */
	public static MathLeftSubSuperscriptElement importSubSuperscript(final LeftSubSuperscriptElementData odfMathElement, final PresentationResources resources) {
		// single-element arrays receive the script references
		Nullable<Byte>[] subscript = new Nullable[] { new Nullable<Byte>() };
		Nullable<Byte>[] superscript = new Nullable[] { new Nullable<Byte>() };
		MathLeftSubSuperscriptElement lsse = new MathLeftSubSuperscriptElement(
			MathElementConverter.convertElement(odfMathElement.getEElement(), resources)
			, MathElementConverter.convertScript(odfMathElement.getSubElement(), subscript, resources)
			, MathElementConverter.convertScript(odfMathElement.getSupElement(), superscript, resources)
		);
		// An empty Nullable means convertScript left the slot alone, and the script stays as
		// converted. A filled one requires that script object to be an ElementReference, or the
		// cast below fails.
		Nullable<Byte> sub = subscript[0];
		Nullable<Byte> sup = superscript[0];
		if (sub.hasValue()) {
			ElementReference reference = (ElementReference)lsse.getSubscript();
			reference.setReference(sub.getValue());
		}
		if (sup.hasValue()) {
			ElementReference reference = (ElementReference)lsse.getSuperscript();
			reference.setReference(sup.getValue());
		}
        // Without a properties block the element keeps whatever text format its constructor gave
        // it.
        if (odfMathElement != null && odfMathElement.getProperties() != null){
            PortionFormatUtil.setTextFormat(
                lsse.getTextFormat(), 
                odfMathElement.getProperties().getTextProperties(), 
                resources);
        }
		return lsse;
	}

	/**
	 * Same flow as importSubSuperscript but for the right form, with an extra script-alignment
	 * flag taken from the SSubSupPr properties.
	 */
	public static MathRightSubSuperscriptElement importRightSubSuperscript(final SSubSupElementData odfMathElement, final PresentationResources resources) {
		Nullable<Byte>[] subscript = new Nullable[] { new Nullable<Byte>() };
		Nullable<Byte>[] superscript = new Nullable[] { new Nullable<Byte>() };
		MathRightSubSuperscriptElement rsse = new MathRightSubSuperscriptElement(
			MathElementConverter.convertElement(odfMathElement.getEElement(), resources)
			, MathElementConverter.convertScript(odfMathElement.getSubElement(), subscript, resources)
			, MathElementConverter.convertScript(odfMathElement.getSupElement(), superscript, resources)
		);
		Nullable<Byte> sub = subscript[0];
		Nullable<Byte> sup = superscript[0];
		if (sub.hasValue()) {
			ElementReference reference = (ElementReference)rsse.getSubscript();
			reference.setReference(sub.getValue());
		}
		if (sup.hasValue()) {
			ElementReference reference = (ElementReference)rsse.getSuperscript();
			reference.setReference(sup.getValue());
		}
		if (odfMathElement != null && odfMathElement.getSSubSupPr() != null) {
			// An alignment value of 0 or 1 turns script alignment on; any other value turns it
			// off, so for example 2 gives false.
			if (odfMathElement.getSSubSupPr().getAlignment() != null) {
				rsse.setAlignScripts(
                    odfMathElement.getSSubSupPr().getAlignment().getValue() == 0 
                    || odfMathElement.getSSubSupPr().getAlignment().getValue() == 1 
                    ? true 
                    : false);
            }
            else {
  				// A properties block without an alignment still sets the flag explicitly to false
  				// rather than leaving the element's default.
  				rsse.setAlignScripts(false);
			}
			// The text format is copied whether or not an alignment was present, but only when
			// SSubSupPr exists.
			PortionFormatUtil.setTextFormat(
                rsse.getTextFormat(), 
                odfMathElement.getSSubSupPr().getTextProperties(), 
                resources);
		}

		return rsse;
	}

	/**
	 * Single-script variant: only the subscript can carry a reference, so only one slot array is
	 * created.
	 */
	public static MathSubscriptElement importSubscript(final com.aspose.slides.internal.odf.SSubElementData odfMathElement, final PresentationResources resources) {
		Nullable<Byte>[] subscript = new Nullable[] { new Nullable<Byte>() };
		MathSubscriptElement mse = new MathSubscriptElement(
			MathElementConverter.convertElement(odfMathElement.getEElement(), resources)
			, MathElementConverter.convertScript(odfMathElement.getSubElement(), subscript, resources)
		);
		Nullable<Byte> sub = subscript[0];
		if (sub.hasValue()) {
			ElementReference reference=(ElementReference)mse.getSubscript();
	        reference.setReference(sub.getValue());
		}

		// When SSubPr is absent no text properties are applied and the element keeps its
		// constructor's format.
		if (odfMathElement.getSSubPr() != null)
		{
			PortionFormatUtil.setTextFormat(
                mse.getTextFormat(), 
                odfMathElement.getSSubPr().getTextProperties(), 
                resources);
		}

		return mse;
	}

	/**
	 * Mirror of importSubscript for a lone superscript, reading its text properties from SSupPr.
	 */
	public static MathSuperscriptElement importSuperscript(final SSupElementData odfMathElement, final PresentationResources resources) {
		Nullable<Byte>[] superscript = new Nullable[] { new Nullable<Byte>() };
		MathSuperscriptElement mse = new MathSuperscriptElement(
			MathElementConverter.convertElement(odfMathElement.getEElement(), resources)
			, MathElementConverter.convertScript(odfMathElement.getSupElement(), superscript, resources)
		);
		Nullable<Byte> sup = superscript[0];
		if (sup.hasValue()) {
			ElementReference reference=(ElementReference)mse.getSuperscript();
			reference.setReference(sup.getValue());
		}

		if (odfMathElement.getSSupPr() != null)
		{
			PortionFormatUtil.setTextFormat(
                mse.getTextFormat(), 
                odfMathElement.getSSupPr().getTextProperties(), 
                resources);
        }

		return mse;
	}
}

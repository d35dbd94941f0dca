package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Provides logic for registering names.
 * 
 * 
 */
public class NameIdRegistry {
	/**
	 * Instance of registry.
	 * 
	 */
	private static NameIdRegistry instance = new NameIdRegistry();
	
	/**
	 * Registry of name IDs.
	 * 
	 */
	private static Dictionary<Integer, String> nameIdToString = new Dictionary<Integer, String> ();

	/**
	 * ID 15 is not registered, so containsNameId(15) is false. Use containsNameId before getName
	 * for IDs that may be absent.
	 */
	static
	{
		 nameIdToString.addItem(0, "copyright");
		 nameIdToString.addItem(1, "fontFamily");
		 nameIdToString.addItem(2, "fontSubFamily");
		 nameIdToString.addItem(3, "uniqueSubFamily");
		 nameIdToString.addItem(4, "fullName");
		 nameIdToString.addItem(5, "version");
		 nameIdToString.addItem(6, "postScriptName");
		 nameIdToString.addItem(7, "tradeMark");
		 nameIdToString.addItem(8, "manufacturer");
		 nameIdToString.addItem(9, "designer");
		 nameIdToString.addItem(10, "description");
		 nameIdToString.addItem(11, "urlOfFontVendor");
		 nameIdToString.addItem(12, "urlOfFontDesigner");
		 nameIdToString.addItem(13, "licence");
		 nameIdToString.addItem(14, "urlOfLicence");
		 nameIdToString.addItem(16, "preferredFamily");
		 nameIdToString.addItem(17, "preferredSubFamily");
		 nameIdToString.addItem(18, "compatibleFull");
		 nameIdToString.addItem(19, "sampleText");
	}
	
	/**
	 * Registry of name Strings.
	 * 
	 */
	private static Dictionary<String, Integer> stringToNameId = new Dictionary<String, Integer> ();	
	
	
	/**
	 * This block must stay below the one that fills nameIdToString, because Java runs static
	 * initializers in textual order. Every name is distinct, so the reverse map is one to one.
	 */
	static 
	{		
		Dictionary.KeyCollection.Enumerator<Integer, String> enumerator = nameIdToString.getKeys().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				int nameId = TypeHelper.<Integer>convert(enumerator.next(), int.class);
				stringToNameId.addItem(nameIdToString.get_Item(nameId), nameId);
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}
	
	/**
	 * Gets the shared instance of the registry.
	 * 
	 * @return {NameIdRegistry}.
	 */
	public static NameIdRegistry getInstance() {
		
		return instance;
	}
	
	/**
	 * Gets the reversed name dictionary.
	 * 
	 * 
	 * @return {Dictionary.<String, Integer>}.
	 *  
	 */
	public final Dictionary<String, Integer> getStringToNameId() {
		// Returns the shared dictionary itself, so changes made through it affect every user of
		// the registry.
		return stringToNameId;
	}
	
	/**
	 * Gets a value indicating whether this instance contains specified name ID.
	 * 
	 * @param nameId of {@link int}.
	 * 
	 * @return {@link boolean}.
	 *  
	 */
	public final boolean containsNameId(int nameId) {
		return nameIdToString.containsKey(nameId);
	}
	
	/**
	 * Returns a {@link String}, which is the name registered for the specified name ID.
	 * 
	 * @param nameId of {@link int}.
	 * 
	 * @return {@link String}.
	 *  
	 */
	public final String getName(int nameId) {
		return nameIdToString.get_Item(nameId);
	}
}

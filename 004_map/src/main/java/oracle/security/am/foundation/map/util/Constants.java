/*
 * Holds string constants for configuration paths and key names; the map-implementations path is
 * the profile path with one more segment.
 */
package oracle.security.am.foundation.map.util;

/**
 * This is a container class for constants.
 * 
 */
public final class Constants {
	
	public static final String PROFILE_PATH = "/DeployedComponent/Server/NGAMServer/Profile";
	
	/**
	 * Built as PROFILE_PATH plus "/MapImplementations", so changing PROFILE_PATH requires changing
	 * this literal too.
	 */
	public static final String MAP_IMPLEMENTATIONS = "/DeployedComponent/Server/NGAMServer/Profile/MapImplementations";
	public static final String CLASS = "Class";
	public static final String METHODS = "Methods";
	public static final String SELECTED_MAP_IMPLEMENTATION = "SelectedMapImplementation";
	public static final String EXTRACTORS = "Extractors";
	public static final String ADDITIONAL_PARAMETERS = "ADDITIONAL_PARAMETERS";
	

}

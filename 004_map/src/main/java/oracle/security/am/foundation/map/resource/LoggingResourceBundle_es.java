/*
 * Holds the Spanish log message texts for the map module, one row per OAMSSA message ID, handed to
 * the ResourceBundle machinery through getContents. Its static members follow the same pattern as
 * the German class: getBundle resolves the LoggingResourceBundle family once by base name and
 * caches the result, and get and res read from that cache. As a result,
 * LoggingResourceBundle_es.get returns Spanish text only when the default locale resolves to
 * Spanish at the first call. Under a German default it returns the German entry instead.
 */
package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * The _es suffix lets ResourceBundle.getBundle choose this class for any Spanish locale. For
 * instance, es_MX falls back to this class when no es_MX-specific class exists.
 */
public class LoggingResourceBundle_es extends ListResourceBundle implements MessageIdKeyResourceBundle {

	/**
	 * This static field belongs to this class alone and is separate from the German class's field.
	 * Each class therefore loads and keeps its own reference, even though both use the same base
	 * name.
	 */
	private static ResourceBundle instance = null;

	/**
	 * Creates the bundle on the first call and returns the stored reference on later calls. The
	 * locale is fixed by whatever default is in effect at that first call.
	 */
	public static final ResourceBundle getBundle() {
		// The bundle is looked up only while the field is still null; a failed lookup throws and
		// leaves it null, so the next call tries again.
		if (instance == null)
			instance = ResourceBundle.getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
		// Callers get the resolved bundle for the default locale, which may come from a different
		// locale class than this Spanish one.
		return instance;
	}

	/**
	 * Looks the message ID up in the bundle from getBundle. getString casts the stored value to
	 * String, so every value in contents has to be a String, which holds for each row here. An
	 * unknown ID raises MissingResourceException.
	 */
	public static String get(String key) {
		// Keys absent from the resolved bundle are searched in its parent chain before the
		// exception is thrown.
		return getBundle().getString(key);
	}

	/**
	 * An alias that forwards to get, with the same results and the same exceptions.
	 */
	public static String res(String key) {
		return get(key);
	}

	/**
	 * ListResourceBundle reads this table the first time it needs a key and copies the pairs into
	 * its own lookup map. Later lookups go through that map rather than this method.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array directly, not a copy.
		return contents;
	}

	static final Object[][] contents = { { "OAMSSA-04001", "La operaci\u00f3n {0} no est\u00e1 soportada." },
			{ "OAMSSA-04002",
					"Se ha transferido un n\u00famero incorrecto de par\u00e1metros {0} para la operaci\u00f3n {1}" },
			{ "OAMSSA-04003", "No se ha podido obtener la instancia del almac\u00e9n de datos." },
			{ "OAMSSA-04004", "No se puede obtener la lista de extractores de la configuraci\u00f3n transferida." },
			{ "OAMSSA-04005", "Se ha establecido el almac\u00e9n de datos, pero no se puede realizar la conexi\u00f3n de datos." },
			{ "OAMSSA-04006", "No se puede obtener la conexi\u00f3n del origen de datos." },
			{ "OAMSSA-04007", "La clave no es \u00fanica: {0}" },
			{ "OAMSSA-04008", "No se ha encontrado la definici\u00f3n del origen de datos. El almac\u00e9n estar\u00e1 s\u00f3lo en la memoria." },
			{ "OAMSSA-04009", "Se ha transferido un tipo de par\u00e1metro para construir {0}" },
			{ "OAMSSA-04010",
					"No se ha encontrado la propiedad {0} de configuraci\u00f3n de OAM para coherencia. Se utilizar\u00e1 la configuraci\u00f3n por defecto." },
			{ "OAMSSA-04011", "No se puede resolver la direcci\u00f3n para la instancia del servidor {0}." },
			{ "OAMSSA-04012", "No se pueden definir los valores de host local para esta instancia de servidor." },
			{ "OAMSSA-04013",
					"La actualizaci\u00f3n del tipo de propiedad de coherencia no est\u00e1 soportada para la propiedad {0}. Los tipos soportados son String, Integer, Boolean." },
			{ "OAMSSA-04014", "No se pueden definir las propiedades de sustituci\u00f3n de coherencia debido a una excepci\u00f3n." },
			{ "OAMSSA-04015", "No se ha encontrado ning\u00fan origen de datos para el nombre proporcionado {0}." },
			{ "OAMSSA-04016", "No se puede almacenar la clave {0} en el almac\u00e9n de datos." },
			{ "OAMSSA-04017", "No se puede borrar la clave {0} del almac\u00e9n de datos." },
			{ "OAMSSA-04018", "No se puede obtener el iterador de claves del almac\u00e9n de datos." },
			{ "OAMSSA-04019", "No se puede adquirir el bloqueo de distribuci\u00f3n." },
			{ "OAMSSA-04020",
					"La versi\u00f3n de la distribuci\u00f3n es {0}. La versi\u00f3n solicitada para la distribuci\u00f3n es {1}." },
			{ "OAMSSA-04023", "No se puede inicializar la configuraci\u00f3n." },
			{ "OAMSSA-04024", "Se ha encontrado una excepci\u00f3n de datos anticuados para la versi\u00f3n de configuraci\u00f3n {0}." },
			{ "OAMSSA-04032", "Se ha transferido un tipo incorrecto de par\u00e1metros {0} para la operaci\u00f3n {1}." },
			{ "OAMSSA-04033", "Fallo al obtener la clave de cifrado." },
			{ "OAMSSA-04034", "Ruta de acceso de asignaci\u00f3n de configuraci\u00f3n no v\u00e1lida {0}" },
			{ "OAMSSA-04035", "La operaci\u00f3n {0} s\u00f3lo soporta {1} operandos." },
			{ "OAMSSA-04036", "El tipo de criterio {0} no soporta la operaci\u00f3n {1}." },
			{ "OAMSSA-04037", "Fallo en la extracci\u00f3n del atributo {0}." },
			{ "OAMSSA-04038", "El tipo de transformador {1} no soporta el tipo de objeto de criterio pasado {0}." },
			{ "OAMSSA-04039", "No se ha encontrado la transformaci\u00f3n para la operaci\u00f3n {0}." },
			{ "OAMSSA-04040", "El criterio {0} no contiene la operaci\u00f3n." },
			{ "OAMSSA-04041", "Fallo al leer la operaci\u00f3n para la configuraci\u00f3n de asignaci\u00f3n de transformaciones." },
			{ "OAMSSA-04042", "Se ha encontrado una asignaci\u00f3n no v\u00e1lida {0} para la operaci\u00f3n {1}." },
			{ "OAMSSA-04043", "No est\u00e1 soportado un valor de par\u00e1metro nulo." },
			{ "OAMSSA-04044", "Fallo al ordenar seg\u00fan el campo {0}." },
			{ "OAMSSA-04045",
					"Fallo al leer el atributo para la configuraci\u00f3n de asignaci\u00f3n de operaciones. Se utilizar\u00e1n los valores por defecto." },
			{ "OAMSSA-04046", "Se ha encontrado una asignaci\u00f3n no v\u00e1lida {0} para el tipo de atributo {1}." },
			{ "OAMSSA-04047", "El servicio {0} no se est\u00e1 ejecutando." },
			{ "OAMSSA-04048", "Miembro de cach\u00e9 que se ha unido: {0}, servicio: {1}." },
			{ "OAMSSA-04049", "Miembro de cach\u00e9 que abandona: {0}, servicio: {1}." },
			{ "OAMSSA-04050", "Miembro de cach\u00e9 que ha abandonado: {0}, servicio: {1}." },
			{ "OAMSSA-04051",
					"Listener en {0}, thread {1} antes de bloqueo, versi\u00f3n de distribuci\u00f3n {2} versi\u00f3n de configuraci\u00f3n {3}." },
			{ "OAMSSA-04052",
					"Listener de cambio de archivo en {0}, thread {1} antes de bloqueo, versi\u00f3n de distribuci\u00f3n {2} versi\u00f3n de archivo {3}." },
			{ "OAMSSA-04053", "Excepci\u00f3n en el evento de notificaci\u00f3n {0} para el listener {1}." },
			{ "OAMSSA-04054", "Fallo al enviar la notificaci\u00f3n para {0}. El tama\u00f1o de la cola actual es de {1}." },
			{ "OAMSSA-04055", "Fallo al crear el archivo de estad\u00edsticas del almac\u00e9n de asignaciones." },
			{ "OAMSSA-04501", "Excepci\u00f3n al finalizar el componente {0}." },
			{ "OAMSSA-04502", "Excepci\u00f3n al inicializar los datos del componente {0}." },
			{ "OAMSSA-04503", "Se ha recibido un evento de distribuci\u00f3n de la versi\u00f3n {0} para la configuraci\u00f3n de la versi\u00f3n {1}." },
			{ "OAMSSA-04504", "Se ha recibido un objeto nulo como evento de distribuci\u00f3n." },
			{ "OAMSSA-04505", "No se puede manejar la notificaci\u00f3n de distribuci\u00f3n." },
			{ "OAMSSA-04506", "No se puede adquirir el bloqueo para la actualizaci\u00f3n de la configuraci\u00f3n." },
			{ "OAMSSA-04507", "No se puede cargar el cambio del archivo f\u00edsico en la configuraci\u00f3n." },
			{ "OAMSSA-04508", "El atributo Mxbean es nulo." },
			{ "OAMSSA-04509", "No se puede manejar la notificaci\u00f3n de cambio de la configuraci\u00f3n." },
			{ "OAMSSA-04510", "Iniciando la actualizaci\u00f3n de {0} a {1} ..." },
			{ "OAMSSA-04511", "Ejecutando {0}..." }, { "OAMSSA-04512", "La actualizaci\u00f3n de {0} a {1} ha finalizado." },
			{ "OAMSSA-04513", "La ruta de acceso de configuraci\u00f3n de origen {0} no se ha especificado o es un valor no v\u00e1lido." },
			{ "OAMSSA-04514", "La ruta de acceso de configuraci\u00f3n de destino {0} no se ha especificado o es un valor no v\u00e1lido." },
			{ "OAMSSA-04515", "La ruta de acceso de configuraci\u00f3n {0} no es un archivo v\u00e1lido." },
			{ "OAMSSA-04516", "Fallo al inicializar la copia de configuraci\u00f3n {0}." },
			{ "OAMSSA-04517", "fallo al actualizar la configuraci\u00f3n del componente {0}." },
			{ "OAMSSA-04518", "Fallo al crear los valores de creaci\u00f3n de configuraci\u00f3n." },
			{ "OAMSSA-04519", "La solicitud de acci\u00f3n de actualizaci\u00f3n {0} no es v\u00e1lida." },
			{ "OAMSSA-04520", "La configuraci\u00f3n de destino no soporta el tipo de datos {0} solicitado en la ruta de acceso {1}." },
			{ "OAMSSA-04521",
					"La ruta de acceso de configuraci\u00f3n de destino {0} sobrescribe el valor {1} en el elemento {2}." },
			{ "OAMSSA-04522",
					"La ruta de acceso de destino de asignaci\u00f3n {0} sobrescribir\u00e1 la ruta de acceso mantenida {1}." },
			{ "OAMSSA-04523", "Se ha producido una excepci\u00f3n durante la escritura de configuraci\u00f3n para el examen." },
			{ "OAMSSA-04524", "Fallo al crear la ruta de acceso {0}." },
			{ "OAMSSA-05001", "No se ha podido leer el valor de configuraci\u00f3n {0} durante la inicializaci\u00f3n del diario." },
			{ "OAMSSA-05002", "Se ha transferido un valor no v\u00e1lido {0} para el par\u00e1metro {1} en la operaci\u00f3n del diario {2} de la instancia {3}." },
			{ "OAMSSA-05003", "No se ha podido adquirir el bloqueo en los datos del diario para la operaci\u00f3n {0} de la instancia {1}." },
			{ "OAMSSA-05004", "Ya existe la entrada de diario con la versi\u00f3n {0} en la instancia {1}." },
			{ "OAMSSA-05005", "La entrada de diario para la versi\u00f3n {0} no existe en la instancia {1}." },
			{ "OAMSSA-05006", "No se ha podido leer el nombre de implantaci\u00f3n del diario para la instancia {0}, en su lugar se utilizar\u00e1 el nombre por defecto, {1}." },
			{ "OAMSSA-05007", "Valor de configuraci\u00f3n de diario para la instancia {0}, clave = {1}, valor = {2}." },
			{ "OAMSSA-05008", "Datos de diario en la instancia {0}:  tipo = {1}, valor = {2}." },
			{ "OAMSSA-05009", "El origen no es un archivo de configuraci\u00f3n OAM11gR1, versi\u00f3n esperada: \"{0}\", encontrada: \"{1}\"." },
			{ "OAMSSA-05501", "No se ha encontrado la configuraci\u00f3n para los servicios REST." }, { "OAMSSA-05502", "La declaraci\u00f3n de clase {0} no es v\u00e1lida." } };
}

/*
 * Supplies Spanish texts for the configuration component's log and error messages, keyed by IDs of
 * the form OAMSSA-080nn. The inherited ListResourceBundle lookup reads the pairs that getContents
 * returns, so a request for a Spanish locale under the base name LoggingResourceBundle can resolve
 * to this class. The static getBundle, get and res helpers work separately: they load and cache
 * the base bundle for the JVM default locale, so they return text in whatever language that locale
 * selects, not necessarily Spanish. Values are patterns with numbered placeholders such as {0},
 * written for java.text.MessageFormat.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * The _es suffix is what lets ResourceBundle find this class for Spanish locales. The class must
 * stay public with a no-argument constructor (implicit here) so that the standard lookup can
 * instantiate it by name.
 */
public class LoggingResourceBundle_es extends ListResourceBundle implements MessageIdKeyResourceBundle
{
  /**
   * Holds the default-locale bundle for the static helpers. It is null until the first getBundle
   * call and then keeps that bundle for as long as the class stays loaded. Instances of this class
   * never read it.
   */
  private static ResourceBundle instance;

  /**
   * Passes the base name rather than this class, so the lookup follows Locale.getDefault() and the
   * usual candidate chain. For example, with a default of es_ES it tries
   * LoggingResourceBundle_es_ES, then this _es class, then the base bundle, which becomes the
   * parent for any keys missing here.
   */
  public static final ResourceBundle getBundle() {
    // Only the first call loads the bundle, which is then fixed. A later change of the default
    // locale does not change what get or res return.
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.security.am.admin.config.resource.LoggingResourceBundle");
    return instance;
  }

  /**
   * Returns the raw pattern with its placeholders still unfilled. If the key is in neither the
   * bundle nor any of its parents, getString throws MissingResourceException. A null key throws
   * NullPointerException.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Delegates to get, so it returns the same text and throws the same exceptions.
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * ListResourceBundle calls this to build its key table on the first lookup. It returns the
   * static array itself, so every instance shares the same data.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a message ID and its Spanish pattern, with IDs running 08001–08034 and then
   * 08051–08076, the same IDs as the French and Italian bundles. Placeholders are bound by index,
   * not by position in the text. For 08072 with arguments ("/cfg", "true", "7"), the output reads
   * "…ruta de acceso /cfg. Versión actual de la configuración 7. Cambio iniciado en este nodo:
   * true". In 08024, {0}{1}{2} join with no separators. No Spanish value contains an apostrophe,
   * which MessageFormat would read as a quote. The \" in 08071 is a Java escape, and MessageFormat
   * prints it as a literal quote mark.
   */
  static final Object[][] contents = { { "OAMSSA-08001", "No se puede obtener el valor {0} de la configuración de la clave {1}. No se ha encontrado el objeto {2}." }, 
                      { "OAMSSA-08002", "No se puede obtener la instancia de clase de envoltorio." }, 
                      { "OAMSSA-08003", "El tipo de configuración no está soportado por la utilidad en las actualizaciones: {0}." }, 
                      { "OAMSSA-08004", "El tipo de implantación {0} no está presente en la ruta de acceso {1}." }, 
                      { "OAMSSA-08005", "No se puede obtener la implantación del tipo {0}." }, 
                      { "OAMSSA-08006", "No se han declarado los métodos de fábrica para el tipo: {0}." }, 
                      { "OAMSSA-08007", "No se ha encontrado el archivo {0} en la classpath ni en el sistema de archivos." }, 
                      { "OAMSSA-08008", "No se ha definido ningún parámetro para el método {0}." }, 
                      { "OAMSSA-08009", "No se puede recuperar el método {0} de la clase {1} para el valor {2}. Cargando MethodObject en su lugar." }, 
                      { "OAMSSA-08010", "No se puede notificar al listener del archivo {0}." }, 
                      { "OAMSSA-08011", "Error de notificación de archivo desconocido." }, 
                      { "OAMSSA-08012", "Se ha encontrado una excepción de datos anticuados para la versión de configuración {0}." }, 
                      { "OAMSSA-08013", "Fallo al actualizar la configuración con errores." }, 
                      { "OAMSSA-08014", "La ruta de acceso de la configuración es nula." }, 
                      { "OAMSSA-08015", "Fallo en la carga inicial de la configuración para {0}." }, 
                      { "OAMSSA-08016", "No existe ninguna configuración para la ruta de acceso {0}." }, 
                      { "OAMSSA-08017", "El elemento {0} no es una asignación." }, 
                      { "OAMSSA-08018", "El identificador de instancia es nulo." }, 
                      { "OAMSSA-08019", "El componente en la ruta de acceso {0} debe contener las secciones Global, Perfil e Instancia. " }, 
                      { "OAMSSA-08020", "El archivo está bloqueado ante posibles actualizaciones mediante el contexto {0}." }, 
                      { "OAMSSA-08021", "No se puede obtener el bloqueo de notificación." }, 
                      { "OAMSSA-08022", "No se puede aplicar la transacción de compensación en la versión: {0}." }, 
                      { "OAMSSA-08023", "La instancia en {0} no especifica ningún {1}." }, 
                      { "OAMSSA-08024", "Tipo de elemento de xsd: Se necesita una cadena en la ruta de acceso {0}{1}{2}." }, 
                      { "OAMSSA-08025", "El perfil {0} especificado por {1} no existe." }, 
                      { "OAMSSA-08026", "El perfil {0} especificado por {1} debe ser del tipo htf:map." }, 
                      { "OAMSSA-08027", "La sección global de {0} debe ser del tipo htf:map." }, 
                      { "OAMSSA-08028", "Error al analizar el archivo de configuración {0}." }, 
                      { "OAMSSA-08029", "Error al abrir el archivo de configuración {0}." }, 
                      { "OAMSSA-08030", "No se puede obtener XML para la configuración." }, 
                      { "OAMSSA-08031", "No se puede cargar la configuración de InputStream." }, 
                      { "OAMSSA-08032", "Fallo al distribuir el evento de configuración." }, 
                      { "OAMSSA-08033", "No se ha encontrado el manejador de configuración para el tipo: {0}." }, 
                      { "OAMSSA-08034", "Error al conciliar el almacenamiento {0} en {1} a {2}." }, 
                      { "OAMSSA-08051", "No se ha cargado el archivo de configuración." }, 
                      { "OAMSSA-08052", "No se ha encontrado el modelo de configuración para el tipo de objeto {0}." }, 
                      { "OAMSSA-08053", "Error durante la construcción de la instanciación del modelo de configuración." }, 
                      { "OAMSSA-08054", "No se ha guardado el archivo de configuración." }, 
                      { "OAMSSA-08055", "El archivo de configuración no soporta la creación de una lista compuesta por listas. Ignorando el elemento {0}." }, 
                      { "OAMSSA-08056", "La ruta de acceso {0} y la clave definida en CompositeData {1} no coinciden." }, 
                      { "OAMSSA-08057", "Se ha encontrado un tipo de datos de un solo valor para una propiedad de varios valores en la clave {0}." }, 
                      { "OAMSSA-08058", "Se ha encontrado un tipo de datos de varios valores para una propiedad de un solo valor en la clave {0}." }, 
                      { "OAMSSA-08059", "La operación ha devuelto el tipo {0}. Esperando el tipo {1}." }, 
                      { "OAMSSA-08060", "No se ha podido aplicar el documento a la configuración. El mensaje de excepción es {0}." }, 
                      { "OAMSSA-08061", "Las definiciones jar proporcionadas para la ruta de acceso {0} no son válidas." }, 
                      { "OAMSSA-08062", "La definición jar {0} proporcionada no es válida." }, 
                      { "OAMSSA-08063", "Se ha recibido un evento de distribución de la versión {0} para la configuración de la versión {1}." }, 
                      { "OAMSSA-08064", "Se ha recibido un objeto nulo como evento de distribución." }, 
                      { "OAMSSA-08065", "No se puede manejar la notificación de distribución." }, 
                      { "OAMSSA-08066", "No se ha encontrado la asignación para la clave {0}" }, 
                      { "OAMSSA-08067", "Se han proporcionado datos {0} no válidos para el intervalo de tiempo" }, 
                      { "OAMSSA-08068", "Se han proporcionado datos {0} no válidos para el tamaño de memoria." }, 
                      { "OAMSSA-08069", "No se ha inicializado el MBean de configuración." }, 
                      { "OAMSSA-08070", "No está soportada la definición de propiedades en la ruta de acceso {0}" }, 
                      { "OAMSSA-08071", "Se ha detectado una versión del almacén de configuración no soportada. Necesaria \"{0}\", pero encontrada \"{1}\"." }, 
                      { "OAMSSA-08072", "Aplicando actualización de la configuración en la ruta de acceso {0}. Versión actual de la configuración {2}. Cambio iniciado en este nodo: {1}" },
                      { "OAMSSA-08073", "Se ha producido un error al acceder al almacén de identidades del sistema." },
                      { "OAMSSA-08074", "El usuario {0} no está autorizado a llamar a la operación en los MBeans de Oracle Access Management." },
                      { "OAMSSA-08075", "Omitiendo el manejador de inicialización {0} durante el evento de inicialización {1}." },
                      { "OAMSSA-08076", "La configuración está protegida contra escritura." } };
}

/*
 * Korean-language log and error message texts, keyed by message IDs of the form OAMSSA-nnnnn, for
 * the map foundation resource package. The static accessors lazily load the base bundle family
 * once, cache it in a static field, and look up message patterns by ID. The instance side feeds
 * the key/value table to ListResourceBundle through getContents.
 */
package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * Java's bundle lookup selects this class when it resolves the base family name for a Korean
 * locale; its message IDs serve as bundle keys.
 */
public class LoggingResourceBundle_ko extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Stays null until the first getBundle call and is then reused by every later lookup.
   */
  private static ResourceBundle instance = null;

  /**
   * Resolves the base family name with the default locale, not necessarily this Korean class, so a
   * non-Korean default locale can yield another bundle of the family. The first result is cached,
   * so a later change of default locale does not change what get returns.
   */
  public static final ResourceBundle getBundle() {
    if (instance == null)
    {
      instance = ResourceBundle.getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
    }

    return instance;
  }

  /**
   * Returns the raw pattern with its {n} placeholders unfilled; an unknown ID raises
   * MissingResourceException from ResourceBundle.getString rather than returning null.
   */
  public static String get(String id)
  {
    return getBundle().getString(id);
  }

  /**
   * Delegates to get, so it shares the same cached bundle and the same failure on an unknown ID.
   */
  public static String res(String id)
  {
    return get(id);
  }

  /**
   * Returns the shared static array itself; ListResourceBundle reads it when it first builds its
   * key table, and callers should not modify it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {message ID, pattern} pair, and the placeholders are positional
   * MessageFormat-style indexes. For example, OAMSSA-04020 formatted with arguments 3 and 4 puts 3
   * at {0} and 4 at {1}. A pattern may use an index without using the ones before it, as
   * OAMSSA-04521 uses {2}. The IDs are not contiguous, so a gap such as 04021 simply has no entry
   * here.
   */
  static final Object[][] contents = { { "OAMSSA-04001", "{0} 작업이 지원되지 않습니다." }, { "OAMSSA-04002", "{1} 작업에 대해 전달된 {0} 매개변수의 수가 올바르지 않습니다." }, { "OAMSSA-04003", "데이터 저장소 인스턴스를 가져올 수 없습니다." }, { "OAMSSA-04004", "전달된 구성에서 추출자 목록을 가져올 수 없습니다." }, { "OAMSSA-04005", "데이터 저장소가 설정되었지만 데이터 접속이 설정되지 않았습니다." }, { "OAMSSA-04006", "데이터 소스에서 접속을 가져올 수 없습니다." }, { "OAMSSA-04007", "키가 고유하지 않음: {0}" }, { "OAMSSA-04008", "데이터 소스 정의를 찾을 수 없습니다. 저장소는 인메모리 전용이 됩니다." }, { "OAMSSA-04009", "{0}을(를) 생성하는 데 부적합한 매개변수 유형이 전달되었습니다." }, { "OAMSSA-04010", "Coherence 속성 {0}에 대한 OAM 구성을 찾을 수 없습니다. 기본 구성이 사용됩니다." }, { "OAMSSA-04011", "서버 인스턴스 {0}에 대한 주소를 분석할 수 없습니다." }, { "OAMSSA-04012", "이 서버 인스턴스에 대한 로컬 호스트 값을 설정할 수 없습니다." }, { "OAMSSA-04013", "{0} 속성에는 Coherence 속성 유형 업데이트가 지원되지 않습니다. 지원되는 유형에는 String, Integer, Boolean이 포함됩니다." }, { "OAMSSA-04014", "예외 사항으로 인해 Coherence에 대한 우선 적용 속성을 설정할 수 없습니다." }, { "OAMSSA-04015", "제공된 이름 {0}에 대한 데이터 소스를 찾을 수 없습니다." }, { "OAMSSA-04016", "데이터 저장소에 {0} 키를 저장할 수 없습니다." }, { "OAMSSA-04017", "데이터 저장소에서 {0} 키를 지울 수 없습니다." }, { "OAMSSA-04018", "데이터 저장소에서 키 이터레이터를 가져올 수 없습니다." }, { "OAMSSA-04019", "배포 잠금을 획득할 수 없습니다." }, { "OAMSSA-04020", "배포 버전은 {0}, 배포를 위해 요청된 버전은 {1}입니다." }, { "OAMSSA-04023", "구성을 초기화할 수 없습니다." }, { "OAMSSA-04024", "구성 버전 {0}에 대해 사용하지 않는 데이터 예외 사항이 발생했습니다." }, { "OAMSSA-04032", "{1} 작업에 대해 전달된 {0} 매개변수의 유형이 올바르지 않습니다." }, { "OAMSSA-04033", "암호화 키 가져오기를 실패했습니다." }, { "OAMSSA-04034", "부적합한 구성 맵 경로 {0}" }, { "OAMSSA-04035", "{0} 작업은 {1} 피연산자만 지원합니다." }, { "OAMSSA-04036", "조건 유형 {0}은(는) {1} 작업을 지원하지 않습니다." }, { "OAMSSA-04037", "{0} 속성 추출을 실패했습니다." }, { "OAMSSA-04038", "전달된 조건 객체 유형 {0}은(는) 변환기 유형 {1}에서 지원되지 않습니다." }, { "OAMSSA-04039", "{0} 작업의 변환을 찾을 수 없습니다." }, { "OAMSSA-04040", "{0} 조건은 작업을 포함하지 않습니다." }, { "OAMSSA-04041", "작업-변환 매핑 구성 읽기를 실패했습니다." }, { "OAMSSA-04042", "{1} 작업에 부적합한 매핑 {0}이(가) 발견되었습니다." }, { "OAMSSA-04043", "널 매개변수 값은 지원되지 않습니다." }, { "OAMSSA-04044", "{0} 필드에서 정렬을 실패했습니다." }, { "OAMSSA-04045", "속성-작업 매핑 구성 읽기를 실패했습니다. 기본값이 사용됩니다." }, { "OAMSSA-04046", "속성 유형 {1}에 부적합한 매핑 {0}이(가) 발견되었습니다." }, { "OAMSSA-04047", "{0} 서비스가 실행 중이 아닙니다." }, { "OAMSSA-04048", "캐시 멤버가 조인됨: {0}, 서비스: {1}." }, { "OAMSSA-04049", "캐시 멤버가 나가는 중: {0}, 서비스: {1}." }, { "OAMSSA-04050", "캐시 멤버가 나감: {0}, 서비스: {1}." }, { "OAMSSA-04051", "{0}의 리스너, 잠금 전 {1} 스레드, 배포 버전 {2}, 구성 버전 {3}." }, { "OAMSSA-04052", "{0}의 파일 변경 리스너, 잠금 전 {1} 스레드, 배포 버전 {2}, 파일 버전 {3}." }, { "OAMSSA-04053", "{1} 리스너에 대한 통지 이벤트 {0}에 예외 사항이 발생했습니다." }, { "OAMSSA-04054", "{0}에 대한 통지 제출을 실패했습니다. 현재 대기열 크기는 {1}입니다." }, { "OAMSSA-04055", "mapstore 통계 파일 생성을 실패했습니다." }, { "OAMSSA-04501", "{0} 구성 요소 완료 시 예외 사항이 발생했습니다." }, { "OAMSSA-04502", "{0} 구성 요소 부트스트랩 시 예외 사항이 발생했습니다." }, { "OAMSSA-04503", "{1} 버전의 구성에 대해 {0} 버전의 배포 이벤트가 수신되었습니다." }, { "OAMSSA-04504", "배포 이벤트로 널 객체를 수신했습니다." }, { "OAMSSA-04505", "배포 통지를 처리할 수 없습니다." }, { "OAMSSA-04506", "구성 업데이트를 위한 잠금을 획득할 수 없습니다." }, { "OAMSSA-04507", "구성으로 물리적 파일 변경을 업로드할 수 없습니다." }, { "OAMSSA-04508", "Mxbean 속성이 널입니다." }, { "OAMSSA-04509", "구성 변경 통지를 처리할 수 없습니다." }, { "OAMSSA-04510", "{0}에서 {1}(으)로 업그레이드를 시작하는 중..." }, { "OAMSSA-04511", "{0} 실행 중..." }, { "OAMSSA-04512", "{0}에서 {1}(으)로 업그레이드를 완료했습니다." }, { "OAMSSA-04513", "소스 구성 경로 {0}이(가) 지정되지 않았거나 부적합한 값이 지정되었습니다." }, { "OAMSSA-04514", "대상 구성 경로 {0}이(가) 지정되지 않았거나 부적합한 값이 지정되었습니다." }, { "OAMSSA-04515", "구성 경로 {0}은(는) 적합한 파일이 아닙니다." }, { "OAMSSA-04516", "구성 복사본 초기화를 실패했습니다. {0}." }, { "OAMSSA-04517", "{0} 구성 요소에 대한 구성 업그레이드를 실패했습니다." }, { "OAMSSA-04518", "구성 빌드 설정 구축을 실패했습니다." }, { "OAMSSA-04519", "업그레이드 작업 요청 {0}이(가) 적합하지 않습니다." }, { "OAMSSA-04520", "{1} 경로의 요청된 데이터 유형 {0}은(는) 대상 구성에서 지원되지 않습니다." }, { "OAMSSA-04521", "대상 구성 경로 {0}이(가) {2} 요소의 {1} 값을 겹쳐 씁니다." }, { "OAMSSA-04522", "맵 대상 경로 {0}이(가) 보존 경로 {1}을(를) 겹쳐 씁니다." }, { "OAMSSA-04523", "검사를 위해 구성을 쓰는 중 예외 사항이 발생했습니다." }, { "OAMSSA-04524", "{0} 경로 생성을 실패했습니다." }, { "OAMSSA-05001", "저널 초기화 중 구성 설정 {0}을(를) 읽을 수 없습니다." }, { "OAMSSA-05002", "{3} 인스턴스에서 저널 작업 {2}의 {1} 매개변수에 대해 부적합한 값 {0}이(가) 전달되었습니다." }, { "OAMSSA-05003", "{1} 인스턴스에서 {0} 작업의 저널 데이터에 대한 잠금을 획득할 수 없습니다." }, { "OAMSSA-05004", "버전이 {0}인 저널 항목이 {1} 인스턴스에 존재합니다." }, { "OAMSSA-05005", "{0} 버전에 대한 저널 항목이 {1} 인스턴스에 존재하지 않습니다." }, { "OAMSSA-05006", "기본 이름 {1}을(를) 대신 사용하여 {0} 인스턴스에 대한 저널 구현 이름을 읽을 수 없습니다." }, { "OAMSSA-05007", "{0} 인스턴스에 대한 저널 구성 설정: 키 = {1}, 값 = {2}." }, { "OAMSSA-05008", "{0} 인스턴스의 저널 데이터: 유형 = {1}, 값 = {2}." }, { "OAMSSA-05009", "소스가 OAM11gR1 구성 파일이 아닙니다. 필요한 버전은 \"{0}\"인데 \"{1}\"이(가) 발견되었습니다." }, { "OAMSSA-05501", "REST Services에 대한 구성을 찾을 수 없습니다." }, { "OAMSSA-05502", "클래스 선언 {0}이(가) 부적합합니다." } };
}

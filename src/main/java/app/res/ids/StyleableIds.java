/*
 * Holds constant int arrays, one per field; the class is abstract and declares only static fields,
 * so it has no instances or behaviour.
 */
package app.res.ids;

/**
 * Each array lists its values in ascending order, so the smaller values come first where an array
 * has both sizes. An element is read only by position, so inserting or removing a value shifts
 * every later index in that array.
 */
public abstract class StyleableIds {
  /**
   * The fields are final, but only the references are fixed: elements can still be overwritten,
   * and every reader of the shared array would see the change.
   */
  public static final int[] styleableAlpha =
      new int[] {
        16842964, 16843919, 16844096, 2130903430, 2130903454, 2130903689, 2130903690, 2130904015
      };

  public static final int[] styleableBravo = new int[] {2130903685, 2130903686};

  public static final int[] styleableCharlie =
      new int[] {
        2130903112, 2130903123, 2130903125, 2130903540, 2130903747, 2130903840, 2130904196
      };

  public static final int[] styleableDelta =
      new int[] {
        16843065, 2130903529, 2130903572, 2130903776, 2130903968, 2130903970, 2130904158,
        2130904161, 2130904163
      };

  /**
   * 2130903121 and 2130903430 here also appear in styleableGolf, styleableRomeo and
   * styleableUpperJuliet; a value shared between arrays usually sits at a different index in each.
   */
  public static final int[] styleableEcho =
      new int[] {
        2130903121, 2130903430, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469,
        2130903532, 2130903852, 2130903854, 2130903855
      };

  public static final int[] styleableFoxtrot = new int[] {2130903586};

  public static final int[] styleableGolf =
      new int[] {
        16843039, 16843840, 2130903121, 2130903132, 2130903133, 2130903134, 2130903135,
        2130903136, 2130903138, 2130903139, 2130903140, 2130903517, 2130903852, 2130903854,
        2130903855, 2130903858, 2130903962, 2130903965
      };

  public static final int[] styleableHotel =
      new int[] {
        16843071, 16843072, 2130903203, 2130903204, 2130903206, 2130903209, 2130903210,
        2130903213, 2130903325, 2130903326, 2130903328, 2130903329, 2130903331
      };

  /**
   * The longest arrays, this one and styleableUpperZulu, keep the same ascending order across both
   * ranges of values.
   */
  public static final int[] styleableIndia =
      new int[] {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903230,
        2130903231, 2130903234, 2130903235, 2130903237, 2130903238, 2130903239, 2130903241,
        2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903252,
        2130903253, 2130903254, 2130903256, 2130903272, 2130903273, 2130903274, 2130903275,
        2130903276, 2130903277, 2130903278, 2130903442, 2130903530, 2130903546, 2130903554,
        2130903934, 2130903962, 2130903965, 2130903972, 2130904099, 2130904108
      };

  public static final int[] styleableJuliet =
      new int[] {
        2130903229, 2130903248, 2130903249, 2130903250, 2130903954, 2130903978, 2130903979
      };

  public static final int[] styleableKilo = new int[] {2130903573, 2130903575, 2130903576};

  public static final int[] styleableLima = new int[] {2130903268, 2130903271};

  public static final int[] styleableMike = new int[] {2130903269, 2130903739, 2130903955};

  public static final int[] styleableNovember =
      new int[] {
        2130903283, 2130903284, 2130903332, 2130903456, 2130903457, 2130903458, 2130903459,
        2130903460, 2130903461, 2130903462, 2130903750, 2130903942, 2130903944, 2130904016,
        2130904134, 2130904136, 2130904137, 2130904147
      };

  public static final int[] styleableOscar = new int[] {2130903623, 2130903624};

  /**
   * 2130903430 appears in this array and also in styleableAlpha, styleableEcho, styleableRomeo,
   * styleableYankee, styleableUpperJuliet, styleableUpperLima and styleableUpperTango.
   */
  public static final int[] styleablePapa =
      new int[] {2130903282, 2130903430, 2130903463, 2130903530, 2130903972, 2130903976};

  public static final int[] styleableQuebec = new int[] {2130903130, 2130903131};

  public static final int[] styleableRomeo =
      new int[] {
        16842766, 2130903121, 2130903122, 2130903152, 2130903430, 2130903442, 2130903470,
        2130903471, 2130903530, 2130903541, 2130903749, 2130903905, 2130903934, 2130903962,
        2130903965, 2130903972, 2130904192
      };

  /**
   * Holds only the first value of styleableQuebec. The two are separate arrays, so writing to one
   * does not affect the other.
   */
  public static final int[] styleableSierra = new int[] {2130903130};

  public static final int[] styleableTango = new int[] {2130903600, 2130903693};

  public static final int[] styleableUniform = new int[] {16843017, 16843264, 2130903513};

  /**
   * All four values also sit in styleableGolf, and the first three end styleableEcho.
   */
  public static final int[] styleableVictor =
      new int[] {2130903852, 2130903854, 2130903855, 2130903858};

  public static final int[] styleableWhiskey = new int[] {2130903570, 2130903574};

  public static final int[] styleableXray = new int[] {16843296};

  public static final int[] styleableYankee =
      new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121, 2130903122,
        2130903342, 2130903430, 2130903545, 2130903547, 2130903549, 2130903551, 2130903555,
        2130903557, 2130903934, 2130903962, 2130903965, 2130904017, 2130904018
      };

  /**
   * Its last two values also appear in styleableJuliet, where 2130903978 lies between them.
   */
  public static final int[] styleableZulu = new int[] {2130903228, 2130903954, 2130903979};

  public static final int[] styleableUpperAlpha =
      new int[] {
        16843277, 2130903377, 2130903378, 2130903379, 2130903380, 2130903837, 2130903916,
        2130904221, 2130904222, 2130904223
      };

  public static final int[] styleableUpperBravo =
      new int[] {
        16843191, 16843192, 16843193, 16843194, 2130903584, 2130903593, 2130903594, 2130903601,
        2130903602, 2130903606
      };

  public static final int[] styleableUpperCharlie =
      new int[] {
        16843237, 2130903207, 2130903230, 2130903232, 2130903233, 2130903234, 2130903934,
        2130903962, 2130903965, 2130904011, 2130904017, 2130904018
      };

  /**
   * styleableUpperDelta and styleableUpperEcho hold identical values but are distinct objects, so
   * == between them is false while Arrays.equals is true.
   */
  public static final int[] styleableUpperDelta = new int[] {2130903200, 2130904193};

  public static final int[] styleableUpperEcho = new int[] {2130903200, 2130904193};

  /**
   * This pair also appears inside several larger arrays, such as styleableGolf, styleableIndia,
   * styleableRomeo and styleableUpperLima.
   */
  public static final int[] styleableUpperFoxtrot = new int[] {2130903962, 2130903965};

  /**
   * styleableUpperGolf and styleableUpperHotel share their last two values and differ only in the
   * first.
   */
  public static final int[] styleableUpperGolf = new int[] {16843958, 16844159, 2130903692};

  public static final int[] styleableUpperHotel = new int[] {16842804, 16844159, 2130903692};

  public static final int[] styleableUpperIndia =
      new int[] {2130903831, 2130904022, 2130904135};

  public static final int[] styleableUpperJuliet =
      new int[] {
        2130903121, 2130903430, 2130903583, 2130903588, 2130903589, 2130903592, 2130903604,
        2130903605, 2130903606, 2130903613, 2130903771
      };

  public static final int[] styleableUpperKilo = new int[] {2130903523, 2130903772};

  public static final int[] styleableUpperLima =
      new int[] {
        16842964, 16842973, 16843039, 2130903430, 2130903523, 2130903583, 2130903585,
        2130903587, 2130903588, 2130903589, 2130903590, 2130903593, 2130903594, 2130903595,
        2130903596, 2130903597, 2130903598, 2130903599, 2130903603, 2130903606, 2130903771,
        2130903962, 2130903965
      };

  /**
   * Its single value is also the middle element of styleableMike.
   */
  public static final int[] styleableUpperMike = new int[] {2130903739};

  public static final int[] styleableUpperNovember = new int[] {2130903777, 2130904194};

  public static final int[] styleableUpperOscar = new int[] {2130903578};

  public static final int[] styleableUpperPapa = new int[] {2130903137};

  public static final int[] styleableUpperQuebec =
      new int[] {
        2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903343, 2130903344,
        2130903345, 2130903346, 2130903347
      };

  public static final int[] styleableUpperRomeo =
      new int[] {
        2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331,
        2130903962, 2130903965, 2130904017, 2130904018
      };

  public static final int[] styleableUpperSierra =
      new int[] {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903521, 2130903522, 2130903611,
        2130903612, 2130904117, 2130904118, 2130904119, 2130904120, 2130904121, 2130904125,
        2130904126, 2130904127, 2130904131, 2130904158, 2130904159, 2130904160, 2130904162
      };

  public static final int[] styleableUpperTango =
      new int[] {
        16843039, 2130903077, 2130903095, 2130903118, 2130903121, 2130903122, 2130903430,
        2130903745
      };

  /**
   * Its single value is also the second element of styleableUpperDelta and styleableUpperEcho.
   */
  public static final int[] styleableUpperUniform = new int[] {2130904193};

  public static final int[] styleableUpperVictor = new int[] {16842754, 16842994, 16843087};

  /**
   * The values run consecutively from 2130904034 to 2130904060, except that 2130904057 is skipped,
   * giving 26 elements.
   */
  public static final int[] styleableUpperWhiskey =
      new int[] {
        2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040,
        2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047,
        2130904048, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054,
        2130904055, 2130904056, 2130904058, 2130904059, 2130904060
      };

  public static final int[] styleableUpperXray =
      new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130903501, 2130903511, 2130904067, 2130904103
      };

  public static final int[] styleableUpperYankee = new int[] {2130904101};

  public static final int[] styleableUpperZulu =
      new int[] {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130903159, 2130903160, 2130903161,
        2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168,
        2130903169, 2130903348, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353,
        2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903445,
        2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903455,
        2130903525, 2130903526, 2130903527, 2130903528, 2130903533, 2130903534, 2130903535,
        2130903536, 2130903862, 2130903863, 2130903864, 2130903865, 2130903866, 2130903887,
        2130903888, 2130903889, 2130903901, 2130903902, 2130903903, 2130903962, 2130903965,
        2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904026, 2130904027,
        2130904028
      };

  /**
   * This array and styleableBravoZero both start with 16842804, which also opens styleableIndia
   * and styleableUpperHotel.
   */
  public static final int[] styleableAlphaZero = new int[] {16842804, 2130903440, 2130903441};

  public static final int[] styleableBravoZero =
      new int[] {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903121};
}

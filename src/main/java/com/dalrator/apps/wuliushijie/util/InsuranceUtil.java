/*
 * Looks up insurance parameters from hard-coded tables keyed by product type, insurance company
 * and, in the four-argument overloads, insurance type. Each public getter passes a fixed field
 * name to one of two private ontain methods. Each ontain first walks nested string switches to
 * fill five local strings (rate, limitMax, limitMin, minimum, productCode), then runs a second
 * switch that returns the one field asked for. ontainInsuType lists the insurance types offered
 * for a product type and company, and callers can pass those back as insuType. Every parameter
 * comes back as a string, and a combination the table does not list yields an empty string.
 */
package com.dalrator.apps.wuliushijie.util;

/**
 * 保险信息
 */

public class InsuranceUtil {

    //获取投保最大价格
    public static String getLimitMax(String insuCompany, String productType) {
        // Delegates to the three-argument ontain, which ignores insurance type. For 普货 with the
        // first listed company case, the table holds limitMax "5000000", and that comes back as
        // the string, not a number.
        return ontain(insuCompany, productType, "limitMax");
    }

    //获取投保最大价格
    public static String getLimitMax(String insuCompany, String productType, String insuType) {
        // Same lookup through the four-argument ontain, where insuType also picks the row. For 轿运,
        // the company case that fills only 一切险 returns "3000000" for 一切险 and "" for 基本险.
        return ontain(insuCompany, productType, insuType,"limitMax");
    }

    //获取投保最小价格
    public static String getLimitMin(String insuCompany, String productType) {
        // The two tables can differ. For 普货 and the first company case this returns "223000",
        // while the overload with insuType 基本险 returns "286000" for the same pair, so the result
        // depends on which overload is called.
        return ontain(insuCompany, productType, "limitMin");
    }

    //获取投保最小价格
    public static String getLimitMin(String insuCompany, String productType, String insuType) {
        // Returns "" when insuType is not one of the three names the four-argument table branches
        // on, for example 进口险 from the 国际货运 list of ontainInsuType.
        return ontain(insuCompany, productType, insuType,"limitMin");
    }

    //获取产品编号
    public static String getProductCode(String insuCompany, String productType) {
        // Product codes are short numeric strings such as "43" or "28". Under 普货, two different
        // company cases both give "43", so a code alone does not identify the company.
        return ontain(insuCompany, productType, "productCode");
    }

    //获取产品编号
    public static String getProductCode(String insuCompany, String productType, String insuType) {
        // Under 普货, one company returns "29" for 基本险 and "10" for 综合险, so the code depends on
        // insuType as well as on company.
        return ontain(insuCompany, productType, insuType,"productCode");
    }

    //按类型获取保险参数（费率、限额、最低保费、产品编号），未知类型返回空串
    private static String ontain(String insuCompany, String productType, String type) {
        // All five fields start as empty strings, so any product type or company the switches do
        // not match returns "" rather than null.
        String productCode = "";
        String rate = "";
        String limitMax = "";
        String limitMin = "";
        String minimum = "";
        // A Java string switch calls hashCode on its value, so a null productType throws
        // NullPointerException. insuCompany is only switched on after productType matches one of
        // the four cases.
        switch (productType) {
            case "普货"://普货
                // There is no default here: an unlisted company leaves every field empty, and the
                // outer break still runs.
                switch (insuCompany) {
                    case "国寿财":
                        rate = "0.00009";
                        limitMax = "5000000";
                        limitMin = "223000";
                        minimum = "20";
                        productCode = "43";
                        break;
                    case "太平洋保险":
                        rate = "0.00025";
                        limitMax = "3000000";
                        limitMin = "100000";
                        minimum = "30";
                        productCode = "28";
                        break;
                    case "中国人民保险":
                        rate = "0.0002";
                        limitMax = "2000000";
                        limitMin = "100000";
                        minimum = "20";
                        productCode = "27";
                        break;
                    case "阳光保险集团":
                        rate = "0.00015";
                        limitMax = "2000000";
                        limitMin = "200000";
                        minimum = "20";
                        productCode = "29";
                        break;
                    case "众安保险":
                        rate = "0.00009";
                        limitMax = "5000000";
                        limitMin = "223000";
                        minimum = "20";
                        productCode = "43";
                        break;
                }
                break;
            // Under 轿运, one company case holds only break, so it behaves exactly like an unlisted
            // company and yields "" for every field.
            case "轿运"://轿运
                switch (insuCompany) {
                    case "太平洋保险":
                        rate = "0.00025";
                        limitMax = "3000000";
                        limitMin = "60000";
                        minimum = "20";
                        productCode = "4";
                        break;
                    case "中国人民保险":
                        rate = "0.0003";
                        limitMax = "2000000";
                        limitMin = "120000";
                        minimum = "35";
                        productCode = "8";
                        break;
                    case "国寿财":
                        rate = "0.0002";
                        limitMax = "3000000";
                        limitMin = "100000";
                        minimum = "20";
                        productCode = "1";
                        break;
                    case "众安保险":
                        rate = "0.0002";
                        limitMax = "3000000";
                        limitMin = "100000";
                        minimum = "20";
                        productCode = "1";
                        break;
                    case "阳光保险集团":
                        break;
                }
                break;
            // Values depend on product type as well as company: the company whose 普货 rate is
            // "0.00009" gets "0.0003" here.
            case "果蔬"://果蔬
                switch (insuCompany) {
                    case "国寿财":
                        rate = "0.0003";
                        limitMax = "3000000";
                        limitMin = "70000";
                        minimum = "20";
                        productCode = "2";
                        break;
                    case "众安保险":
                        rate = "0.0003";
                        limitMax = "3000000";
                        limitMin = "70000";
                        minimum = "20";
                        productCode = "2";
                        break;
                    case "太平洋保险":
                        rate = "0.00035";
                        limitMax = "300000";
                        limitMin = "100000";
                        minimum = "35";
                        productCode = "33";
                        break;
                    case "中国人民保险":
                        rate = "0.0003";
                        limitMax = "500000";
                        limitMin = "100000";
                        minimum = "30";
                        productCode = "9";
                        break;
                    case "阳光保险集团":
                        break;
                }
                break;
            // 整车 repeats the 普货 values company by company, so these two product types give
            // identical results from this overload.
            case "整车"://整车
                switch (insuCompany) {
                    case "国寿财":
                        rate = "0.00009";
                        limitMax = "5000000";
                        limitMin = "223000";
                        minimum = "20";
                        productCode = "43";
                        break;
                    case "太平洋保险":
                        rate = "0.00025";
                        limitMax = "3000000";
                        limitMin = "100000";
                        minimum = "30";
                        productCode = "28";
                        break;
                    case "中国人民保险":
                        rate = "0.0002";
                        limitMax = "2000000";
                        limitMin = "100000";
                        minimum = "20";
                        productCode = "27";
                        break;
                    case "阳光保险集团":
                        rate = "0.00015";
                        limitMax = "2000000";
                        limitMin = "200000";
                        minimum = "20";
                        productCode = "29";
                        break;
                    case "众安保险":
                        rate = "0.00009";
                        limitMax = "5000000";
                        limitMin = "223000";
                        minimum = "20";
                        productCode = "43";
                        break;
                }
                break;
            // Any other product type, such as 国际货运 or 红枣 from ontainInsuType, leaves every field
            // empty.
            default:
                break;
        }

        // The local rate doubles as the return slot. Case "rate" leaves it as it is, and every
        // other known field name copies its value over it. For 轿运 with the company whose minimum
        // is "35", type "minimum" returns "35". This switch must run after the table so the fields
        // are filled, and a null type throws NullPointerException.
        switch (type) {
            case "rate":
                break;
            case "limitMax":
                rate = limitMax;
                break;
            case "limitMin":
                rate = limitMin;
                break;
            case "minimum":
                rate = minimum;
                break;
            case "productCode":
                rate = productCode;
                break;
            // An unknown field name clears rate, so a misspelt type returns "" even when the table
            // matched.
            default:
                rate = "";
                break;
        }

        return rate;
    }

    //获取保险匹配的保险类型
    public static String[] ontainInsuType(String insuCompany, String productType) {
        // A null productType throws NullPointerException, while a null insuCompany throws only
        // once productType has matched a case.
        switch (productType) {
            case "普货"://普货
                switch (insuCompany) {
                    case "国寿财":
                        return new String[]{"基本险"};
                    case "太平洋保险":
                        return new String[]{"基本险", "一切险"};
                    case "中国人民保险":
                        return new String[]{"基本险", "综合险"};
                    case "阳光保险集团":
                        return new String[]{"基本险", "综合险"};
                    case "国任财险":
                        return new String[]{"基本险", "综合险"};
                }
                break;
            case "轿运"://轿运
                switch (insuCompany) {
                    case "太平洋保险":
                        return new String[]{"一切险"};
                    case "中国人民保险":
                        return new String[]{"基本险", "综合险"};
                    // This case only breaks out of both switches and so reaches the final return
                    // null, the same as an unlisted company.
                    case "阳光保险集团":
                        break;
                }
                break;
            case "果蔬"://果蔬
                switch (insuCompany) {
                    case "国寿财":
                        return new String[]{"基本险"};
                    case "太平洋保险":
                        return new String[]{"基本险"};
                    case "国任财险":
                        return new String[]{"基本险"};
                    case "中国人民保险":
                        return new String[]{"基本险"};
                    case "阳光保险集团":
                        break;
                }
                break;
            case "整车"://整车
                switch (insuCompany) {
                    case "太平洋保险":
                        return new String[]{"基本险", "一切险"};
                    case "中国人民保险":
                        return new String[]{"基本险", "综合险"};
                    case "阳光保险集团":
                        return new String[]{"基本险", "综合险"};
                }
                break;
            // The 国际货运 and 红枣 product types appear only in this method; both ontain tables fall to
            // their default for them, and the getters return "".
            case "国际货运"://国际货运
                switch (insuCompany) {
                    case "太平洋保险":
                        return new String[]{"进口险", "出口险"};
                    case "中国人民保险":
                        return new String[]{"进口险", "出口险"};
                    case "阳光保险集团":
                        return new String[]{"进口险", "出口险"};
                }
                break;
            // Only two companies have entries for 红枣, each offering 基本险 alone.
            case "红枣":
                switch (insuCompany) {
                    case "中国人民保险":
                        return new String[]{"基本险"};
                    case "国任财险":
                        return new String[]{"基本险"};
                }
                break;
            default:
                break;
        }

        // Reached by every unmatched product type or company and by the cases that only break.
        return null;
    }

    //按保险类型获取保险参数（费率、限额、最低保费、产品编号），未知类型返回空串
    private static String ontain(String insuCompany, String productType, String insuType, String type) {
        String productCode = "";
        String rate = "";
        String limitMax = "";
        String limitMin = "";
        String minimum = "";
        // Each inner switch runs only when the outer one matched. A null insuType with an unlisted
        // company or product type therefore returns "" instead of throwing, while a null
        // productType always throws NullPointerException.
        switch (productType) {
            case "普货"://普货
                switch (insuCompany) {
                    case "国寿财":
                        // An insuType outside 基本险, 一切险 and 综合险 matches no case and leaves all
                        // fields empty.
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00009";
                                limitMax = "5000000";
                                limitMin = "286000";
                                minimum = "20";
                                productCode = "43";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "太平洋保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00025";
                                limitMax = "3000000";
                                limitMin = "100000";
                                minimum = "30";
                                productCode = "28";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    // Here only 综合险 is filled, so 基本险 and 一切险 for this company return "".
                    case "中国人民保险":
                        switch (insuType) {
                            case "基本险":
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                rate = "0.0002";
                                limitMax = "2000000";
                                limitMin = "100000";
                                minimum = "20";
                                productCode = "27";
                                break;
                        }
                        break;
                    // This company has two filled rows: 基本险 gives rate "0.00012", limitMin
                    // "200000" and code "29", while 综合险 gives "0.00015", "170000" and "10".
                    case "阳光保险集团":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00012";
                                limitMax = "2000000";
                                limitMin = "200000";
                                minimum = "20";
                                productCode = "29";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                rate = "0.00015";
                                limitMax = "2000000";
                                limitMin = "170000";
                                minimum = "20";
                                productCode = "10";
                                break;
                        }
                        break;
                    case "众安保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00009";
                                limitMax = "5000000";
                                limitMin = "286000";
                                minimum = "20";
                                productCode = "43";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                }
                break;
            case "轿运"://轿运
                switch (insuCompany) {
                    case "国寿财":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.0002";
                                limitMax = "3000000";
                                limitMin = "100000";
                                minimum = "20";
                                productCode = "1";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "太平洋保险":
                        switch (insuType) {
                            case "基本险":
                                break;
                            case "一切险":
                                rate = "0.00025";
                                limitMax = "3000000";
                                limitMin = "60000";
                                minimum = "20";
                                productCode = "4";
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "中国人民保险":
                        switch (insuType) {
                            case "基本险":
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                rate = "0.0003";
                                limitMax = "2000000";
                                limitMin = "120000";
                                minimum = "35";
                                productCode = "8";
                                break;
                        }
                        break;
                    // Every insuType branch here only breaks, so this company returns "" for any
                    // field under 轿运.
                    case "阳光保险集团":
                        switch (insuType) {
                            case "基本险":
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "众安保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.0002";
                                limitMax = "3000000";
                                limitMin = "100000";
                                minimum = "20";
                                productCode = "1";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                }
                break;
            case "果蔬"://果蔬
                switch (insuCompany) {
                    case "国寿财":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.0003";
                                limitMax = "3000000";
                                limitMin = "70000";
                                minimum = "20";
                                productCode = "2";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    // For 果蔬 this company fills both 基本险 (rate "0.00035", minimum "35", code "33")
                    // and 一切险 (rate "0.00025", minimum "30", code "6"), with the same limits
                    // "300000" and "100000".
                    case "太平洋保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00035";
                                limitMax = "300000";
                                limitMin = "100000";
                                minimum = "35";
                                productCode = "33";
                                break;
                            case "一切险":
                                rate = "0.00025";
                                limitMax = "300000";
                                limitMin = "100000";
                                minimum = "30";
                                productCode = "6";
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "中国人民保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.0003";
                                limitMax = "500000";
                                limitMin = "100000";
                                minimum = "30";
                                productCode = "9";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "阳光保险集团":
                        switch (insuType) {
                            case "基本险":
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "众安保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.0003";
                                limitMax = "3000000";
                                limitMin = "70000";
                                minimum = "20";
                                productCode = "2";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                }
                break;
            // 整车 repeats the 普货 rows of this table, company by company and insurance type by
            // insurance type.
            case "整车"://整车
                switch (insuCompany) {
                    case "国寿财":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00009";
                                limitMax = "5000000";
                                limitMin = "286000";
                                minimum = "20";
                                productCode = "43";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "太平洋保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00025";
                                limitMax = "3000000";
                                limitMin = "100000";
                                minimum = "30";
                                productCode = "28";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                    case "中国人民保险":
                        switch (insuType) {
                            case "基本险":
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                rate = "0.0002";
                                limitMax = "2000000";
                                limitMin = "100000";
                                minimum = "20";
                                productCode = "27";
                                break;
                        }
                        break;
                    case "阳光保险集团":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00012";
                                limitMax = "2000000";
                                limitMin = "200000";
                                minimum = "20";
                                productCode = "29";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                rate = "0.00015";
                                limitMax = "2000000";
                                limitMin = "170000";
                                minimum = "20";
                                productCode = "10";
                                break;
                        }
                        break;
                    case "众安保险":
                        switch (insuType) {
                            case "基本险":
                                rate = "0.00009";
                                limitMax = "5000000";
                                limitMin = "286000";
                                minimum = "20";
                                productCode = "43";
                                break;
                            case "一切险":
                                break;
                            case "综合险":
                                break;
                        }
                        break;
                }
                break;
            // Any other product type leaves all fields empty.
            default:
                break;
        }

        // Picks the requested field exactly as in the three-argument ontain: "rate" keeps the
        // rate, a known field name overwrites it, and an unknown name yields "".
        switch (type) {
            case "rate":
                break;
            case "limitMax":
                rate = limitMax;
                break;
            case "limitMin":
                rate = limitMin;
                break;
            case "minimum":
                rate = minimum;
                break;
            case "productCode":
                rate = productCode;
                break;
            default:
                rate = "";
                break;
        }

        return rate;
    }
}

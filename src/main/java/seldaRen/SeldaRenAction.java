/*
 * Turns a print or export request into an Excel workbook or a PDF file and streams it back to the
 * browser. execute dispatches on the method parameter. printExcel first collects query parameters
 * for the module number into a map. It passes that map, with the data-source code, to
 * getPrintData, which calls the matching service bean and returns up to three result maps: header,
 * detail and bill of materials. printExcel then flattens those maps into rows keyed by column
 * name, has SeldaRen or ExcelPoiManager write the file, records listed document types through the
 * document bean, and sends the file with one of the out overloads.
 */
package seldaRen;

import addedtaxinform.AddedTaxInformSesBean;

import analysis.AnalysisEJBBean;

import arrangebill.OutsideProcessBean;

import codsetf.CodSetSesFBean;

import com.aspose.cells.License;
import com.gexin.rp.sdk.base.uitls.StringUtils;

import common.PageControl;
import common.utils.Utils;

import document.DocumentSesBean;

import enterbean.SystemConfig;

import enterepknl.OptSesEJBBean;
import enterepknl.UsrPrmSesEJBBean;

import enterepusr.EntUsrSesBean;

import entslt.EntWebAction;
import entslt.EntWebControl;

import factoryquoteprice.Factoryaskprice;

import foreignbean.Cursys;

import gesman.GesManSesBean;

import inspection.InspectionSesBean;

import instock.InstockBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import manufacture.ManuSesBean;

import org.apache.poi.ss.usermodel.Workbook;
import org.dom4j.Document;
import org.json.JSONObject;

import payment.FeepaymentBean;
import payment.PaymentBean;

import postsample.PostSampleSesBean;

import quoteprice.Quotation;

import salecontract.OrderTrack;
import salecontract.SaleConSesBean;

import sample.SampleSesBean;

import shipment.Gathering;
import shipment.ShipSesBean;
import shipment.ShipmentdBean;
import shipment.Shipmentinform;

import speerprice.QuoteGesAskSesEJBBean;

import stockmanager.StockManagerBean;

import trade.baseinfo.CompInfoBean;
import trade.query.SaleQueryBean;

/**
*Action 中转数据到 数据导出中
*根据传入的参数，去获取需要导出的excel的DATA和格式信息
*然后直接去执行导出
*/
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SeldaRenAction extends EntWebAction {
	// Service beans used by getPrintData and printExcel. The constructor creates them once, so
	// every request handled by this instance calls the same objects.
	private ManuSesBean manuSes;
	private SaleConSesBean saleConSes;
	private DocumentSesBean documentSes;
	private OptSesEJBBean optSesEJB;
	private Factoryaskprice factoryaskprice;
	private PostSampleSesBean postSampleSes;
	private Quotation quotation;
	private SampleSesBean sampleSes;
	private ShipSesBean shipSes;
	private InspectionSesBean inspectionSes;
	private CodSetSesFBean codSetSesF;
	// Starts as null; the constructor replaces it with a PaymentBean unless a constructor earlier
	// in that block throws first.
	private PaymentBean payment = null;
	private Shipmentinform shipmentinform;
	private OutsideProcessBean process;
	// Second DocumentSesBean. printExcel saves document records through documentSes but looks up
	// the stored display name through this one.
	private DocumentSesBean documentses;
	private GesManSesBean gesManSes;
	private AnalysisEJBBean analysisEJB;
	private AddedTaxInformSesBean addedTaxInformSes;
	private FeepaymentBean feepayment;
	private QuoteGesAskSesEJBBean askSesEJBBean;
	private OrderTrack orderTrack;
	
	// Builds every service bean in a fixed order inside one try block.
	public SeldaRenAction() {
		try {
			this.manuSes = new ManuSesBean();
			this.documentSes = new DocumentSesBean();
			this.saleConSes = new SaleConSesBean();
			this.optSesEJB = new OptSesEJBBean();
			this.postSampleSes = new PostSampleSesBean();
			this.sampleSes = new SampleSesBean();
			this.shipSes = new ShipSesBean();
			this.inspectionSes = new InspectionSesBean();
			this.process = new OutsideProcessBean();
			this.codSetSesF = new CodSetSesFBean();
			this.documentses = new DocumentSesBean();
			this.payment = new PaymentBean();
			this.factoryaskprice = new Factoryaskprice();
			this.shipmentinform = new Shipmentinform();
			this.quotation = new Quotation();
			this.gesManSes = new GesManSesBean();
			this.analysisEJB = new AnalysisEJBBean();
			this.addedTaxInformSes = new AddedTaxInformSesBean();
			this.feepayment = new FeepaymentBean();
			this.askSesEJBBean = new QuoteGesAskSesEJBBean();
			this.orderTrack = new OrderTrack();
		} catch (Exception e) {
			// If one bean constructor throws, the message is printed and the fields assigned after
			// it in the block keep their default values. Nothing is rethrown, so the action still
			// constructs.
			System.out.println("exception in SeldaRenAction=>"
				+ e.getMessage());
		}
	}

	//下载
	public void download(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response)
	throws ServletException{
		// The document number is used twice: as the downloaded file name in the header and as the
		// key that ExcelCondition and SeldaRen.readMod use to locate the stored workbook.
		String docnum = request.getParameter("docnum");			//单据号
		// Headers are set before the body stream is opened, because they cannot change once bytes
		// have been committed to the response.
		response.setContentType("application/vnd.ms-excel");
		response.setCharacterEncoding("UTF-8");
		response.setHeader("Content-Disposition", "attachment;"
			+ "filename=\"" + docnum + ".xls\"");
		InputStream is = null;
		OutputStream os = null;
		try {
			// Only the document number is given here; readMod resolves it to a file path on disk,
			// which is then opened for copying.
			ExcelCondition ec = new ExcelCondition(docnum);
			String fileUrl = SeldaRen.readMod(ec);
			is = new FileInputStream(fileUrl);
			// Copies the file in 2048-byte chunks until read returns -1 at end of stream, writing
			// only the byte count actually read each time.
			byte b[] = new byte[2048];
			int length;
			os = response.getOutputStream();
			while ((length = is.read(b)) != -1) {
				os.write(b, 0, length);
			}
		} catch (Exception e) {
			// Failures are only logged. By this point the headers and possibly part of the body
			// have been sent, so the client can receive a truncated file.
			System.out.println("exception in SeldaRenAction->readMod:"
				+ e.getMessage());
			e.printStackTrace();
		} finally {
			// Both streams are closed independently of success. A failure on the first close skips
			// the second because both share one try.
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * 获得传入参数所对应的DATA数据，并返回给调用方法来生成EXCEL格式
     * @param String tenantID 数据区分标识
     *        String cid  单据号
     *        String modNum 模块号
     *        Srting ds       data区分标识
     *        String groupnam
     *        String strwhere
     *        String shipmentnum
     *        HashMap hm
     * @return Object[] 表头数据、表体数据、Bom数据
     */
    private Object[] getPrintData(String tenantID, String cid, 
        String modNum, String ds, String groupnam, String productID,String pictyle, String usr_id,
        String strwhere,String shipmentnum,HashMap hm){
        // Result slots: index 0 is the header map, 1 the detail map, 2 the bill-of-materials map.
        // Any slot that the chosen branch does not fill is returned as null.
        Object[]  objs = new Object[3];
        // Used only by the Gathering branches below; it is created on every call regardless of the
        // data source.
        SaleQueryBean salequery = new SaleQueryBean();
        Map hmth = null;//打印表头部分数据
        Map hmtd = null;//打印表体部分数据
        Map hmtb = null;//打印Bom部分数据
        // Parameter map built by the contract and cheque-book branches to pass filters to their
        // beans; other branches ignore it.
        HashMap hmpa = new HashMap();//封装数据，传给视图用来打印

        // Header rows come from strwhere with page size 1 and page 1, so only one shipment header
        // is read. The detail is keyed by the document id in cid.
        if("BOOKSAP".equals(ds)){//打印化妆品类型
            hmth = shipSes.getOneShipmenthPrint("",1,1,strwhere);
            hmtd = shipSes.getOneBooksapdPrint("",cid);
        }else if("BOOKSAP2".equals(ds)){//打印普通商品类型
            hmth = shipSes.getOneShipmenthPrint("",1,1,strwhere);
            hmtd = shipSes.getBooksap2Print("",cid);
        }
        //发运单批量打印，不取数据
        else if("BOOKGUANLIAN".equals(ds)){
        }else if("STANDARDFILE".equals(ds)){//出货单号明细（出货打印）批量打印用的数据（Detail shipment order（shipment awt processing）of the batch printing）
            // The detail reuses the BOOKSAP detail query. The bill-of-materials map filled here is
            // later passed to the workbook writer as raw rows, because printExcel special-cases
            // STANDARDFILE.
            ShipmentdBean shipmentdBean = new ShipmentdBean();
            hmth = shipmentdBean.getPrintDatath(strwhere);
            hmtd = shipSes.getOneBooksapdPrint("",cid);
            hmtb = shipmentdBean.getprintdBom(cid);
        }
        else if("C".equals(ds) ){//合同打印(Contract printing)
            // Contract header by contract number and user. The detail query receives tenant, user
            // and contract number through hmpa rather than as separate arguments.
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmpa.put("contractnum",cid);
            hmtd = saleConSes.getPrintDatatd(hmpa);    
        }else if("C1".equals(ds) ){//合同打印带套装
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmpa.put("contractnum",cid);
            hmtd = saleConSes.getPrintDatatd(hmpa);       
        }else if("C2".equals(ds) ){//合同打印带明显
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmpa.put("contractnum",cid);
            // The grouping column is fixed here to gooengname, so the groupnam argument is ignored
            // for this data source.
            hmpa.put("groupnam","gooengname");
            hmtd = saleConSes.getPrintDatatdGroup(hmpa);    
        }else if("C3".equals(ds)){//配件合同打印(Accessories contract printing)
            hmth = saleConSes.getPrintDatath(cid,usr_id);   
            // Accessory contract: the detail slot is filled from the contract BOM query, not from
            // the ordinary contract lines.
            hmtd = saleConSes.getprintdBom(cid);
        }else if("C4".equals(ds)){//配件合同打印(Accessories follow-up order Gling print（Preview)）
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmtd = saleConSes.getPreviewAccessoriesList(cid);//返回合同比表中的数据（Return Bom table in the data）
        }else if("C5".equals(ds)){
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmtd = saleConSes.getPreviewAccessoriesList(cid);//返回合同比表中的数据（Return Bom table in the data） 
        }//完整的出货打印
        else if("C6".equals(ds)){
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            // Uses the caller's groupnam, which printExcel defaults to gooengname when the request
            // omits it.
            hmtd = saleConSes.getPrintDatacln(cid,groupnam);
        }
        else if("CUSTOMSD".equals(ds)){
            // Customs print: both header and detail are keyed only by cid.
            hmth = shipSes.getCustomsPrinth(cid);
            hmtd = shipSes.getOneCustomsdPrint(cid,"");
        }//出单 黑白取消发运单packing list
        else if("CUSTOMSGONAM".equals(ds)){
            // The header query gets page size 1000 and page 1, so up to 1000 matching shipment
            // headers from strwhere are read in one pass.
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }
        //出单  黑白确认发运单 packing list and 统计
        else if("CUSTOMS".equals(ds)){
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            // Same header as CUSTOMSGONAM, but with a separate detail query variant for the
            // confirmed packing list.
            hmtd = shipSes.getOneShipmentdPrintBG(cid);
        }//出口单print
        else if("CUSTOMZX".equals(ds)){
            // A dedicated header and detail pair for this export layout.
            hmth = shipSes.getOneShipmenthPrintZX("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrintZX(cid);
        }//出单 黑白取消发运单统计
        else if("CUSTGOONAM".equals(ds)){
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);  
        }  
        else if("D".equals(ds)){//打印样品合同单(Print the contract form)
            // Sample contract: header and detail both take tenant and document number.
            hmth = postSampleSes.getPrintDatathForSampleh(tenantID,cid);
            hmtd = postSampleSes.getPrintDatathForSampled(tenantID,cid);        
        }else if("EXPRESS".equals(ds)){
            // Sample delivery: the header holds the totals part and the detail holds the line
            // items, both by cid.
            hmth = postSampleSes.getOnePostsample(cid);//打印样品送货单-合计部分Print the sample delivery order ---total section)
            hmtd = postSampleSes.getPostsampled(cid); 
        }//收付款表器窗
        else if("FINDPAY".equals(ds)){
            // Every key read here must be present in hm, because toString is called directly.
            // printExcel's FINDPAY branch puts all of them, defaulting missing request values to
            // empty strings.
            String pageCount = hm.get("pageCount").toString().trim();
            String pageIndex = hm.get("pageIndex").toString().trim();
            String bdate = hm.get("bdate").toString().trim();
            String edate = hm.get("edate").toString().trim();
            String splcontrolflag = hm.get("splcontrolflag").toString().trim();
            String opernam = hm.get("opernam").toString().trim();
            String compnum = hm.get("compnum").toString().trim();
            String splnum = hm.get("splnum").toString().trim();
            String helpmark = hm.get("helpmark").toString().trim();
            String check = hm.get("check").toString().trim();//是否只打印未完成(Whether to print only unfinished)
            // Page size is fixed at 100000 and page at 1, so the whole matching result lands on
            // one page regardless of the page values in hm.
            hmtd = payment.findinstockh(splnum, bdate, edate, splcontrolflag, opernam, 
                                                        100000, 1, helpmark, compnum, check);
        }//供应商结算列表器窗
        else if("FINDPAY2".equals(ds)){
            String pageCount = hm.get("pageCount").toString().trim();
            String pageIndex = hm.get("pageIndex").toString().trim();
            String bdate = hm.get("bdate").toString().trim();
            String edate = hm.get("edate").toString().trim();
            String splcontrolflag = hm.get("splcontrolflag").toString().trim();
            String opernam = hm.get("opernam").toString().trim();
            // The page values are parsed directly, so both must be numeric strings when this data
            // source is used.
            hmtd = payment.findSupplier(bdate, edate, splcontrolflag, opernam,
                                     Integer.parseInt(pageCount), Integer.parseInt(pageIndex));
        }

        /** 采购报表打印T0115PRINT **/
        else if("T0115PRINT".equals(ds)){
            // The values come from printExcel's T0115PRINT branch. modNum is replaced by the map's
            // copy, which printExcel read again from the request.
            String stat = hm.get("stat").toString();
            if (stat==null ){stat="";}
            String bdate = hm.get("bdate").toString();
            if (bdate==null ){bdate="";}
            String edate = hm.get("edate").toString();
            if (edate==null ){edate="";}
            modNum = hm.get("modNum").toString();
            if (modNum==null ){modNum="";}
            String splnam = hm.get("splnam").toString();
            if (splnam==null ){splnam="";}
            String datetype = hm.get("datetype").toString();
            if (datetype==null ){datetype="";}
            String splnum = hm.get("splnum").toString();
            if (splnum==null ){splnum="";}
            String contractnum = hm.get("contractnum").toString();
            if (contractnum==null ){contractnum="";}
            String exenum = hm.get("exenum").toString();
            if (exenum==null ){exenum="";}
            String followman = hm.get("followman").toString();
            if (followman==null ){followman="";}
            String helpmark = hm.get("helpmark").toString();
            if (helpmark==null ){helpmark="";}
            String helpmarkd = hm.get("helpmarkd").toString();
            if (helpmarkd==null ){helpmarkd="";}
            String pageCount = hm.get("pageCount").toString(); 
            String pageIndex = hm.get("pageIndex").toString();
            String colname = hm.get("colname").toString(); 
            if (colname==null ){colname="";}
           
            String strorder = hm.get("strorder").toString(); 
            if (strorder==null ){strorder="";}
            String usrnam = hm.get("usrnam").toString(); 
            usrnam = usrnam==null?"":usrnam.trim();
            String colid = hm.get("colid").toString();
            colid = colid==null?"":colid.trim();
            String opernum = hm.get("opernum").toString();
            opernum = opernum==null?"":opernum.trim();
                        
            // The module code passed to the bean is the fixed string T0115, not the modNum read
            // above; the page values are parsed from the strings stored in hm.
            hmtd = manuSes.getListManuExcel(tenantID,usr_id,usrnam,opernum,"T0115",bdate,edate,splnam,splnum,helpmark,stat,contractnum,exenum,
                                          Integer.parseInt(pageCount), Integer.parseInt(pageIndex),colid,strorder,datetype,helpmarkd,followman);
        }//费用支出单
        else if("FEEPAYAPPY".equals(ds)){
            // Fee payment voucher: header and lines by tenant and voucher number.
            hmth = feepayment.getOneFeepayByPrint(tenantID,cid);
            hmtd = feepayment.getFeepaydByPrint(tenantID,cid);
        }//工厂报价器窗
        else if("FACTORYASK".equals(ds)){
            //head表
            hmth = factoryaskprice.getOneFactoryaskpricehPrint(" fh.c_factoryasknum='"+escapeSqlLiteral(cid)+"'");
            hmtd = factoryaskprice.getOneFactoryaskpricedPrint(cid,pictyle);
        }else if("FACTORYASK2".equals(ds)){//工厂报价带图片
            //head表
            hmth = factoryaskprice.getOneFactoryaskpricehPrint(" fh.c_factoryasknum='"+escapeSqlLiteral(cid)+"'");
            // Same calls as FACTORYASK; the picture option pictyle, read per data source in
            // printExcel, decides what the detail query includes.
            hmtd = factoryaskprice.getOneFactoryaskpricedPrint(cid,pictyle);
        }
        else if("GOONAM".equals(ds)){//提供人民币发运
            // Same pair of queries as the S data source, with page size 1000 for the headers.
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);  
        }
        //入库单打印[入库单列表窗]，不取数据
        else if("INTODEPOT".equals(ds)){
           
        }
        else if("M".equals(ds) ){
            // Data is fetched only when modNum is empty, T0110 or T0115 and a document number is
            // given; any other combination leaves every slot null.
            if (("".equals(modNum)) || ("T0110".equals(modNum)) || ("T0115".equals(modNum))) {
                if(!"".equals(cid))//打印提供打印用的数据
                {
                    // T0110 uses the informal-order header query, which takes only the order
                    // number. The other accepted module numbers use the formal header with user
                    // and tenant.
                    if("T0110".equals(modNum)){
                        hmth = manuSes.getPrintDatath1(cid);//非正式订单（Unformal print ）
                    }else{
                        hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);//正式订单 （Formal bill method of order）
                    }
                    // An empty productID prints every product of the order. Otherwise the overload
                    // with the product filter restricts the lines to that product.
                    if ("".equals(productID)) {
                        //不需要按产品打印
                       hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID); 
                    } else {
                        //需要按产品打印
                        hmtd = manuSes.getPrintDatatd(cid,productID,usr_id,tenantID);
                    }
                }
            }    
        }  
        //出库单打印[returned goods re-put on shelves list form]
        else if("StockInOrder".equals(ds) && "T0125".equals(modNum)){
            InstockBean instockBean = new InstockBean();
            // cid is quote-doubled before it is placed inside the quoted literal of the where
            // fragment.
            String strWhere = " c_instocknum = '"+escapeSqlLiteral(cid)+"'";
            hmth = instockBean.getInstockh("S", strWhere,1,1);
            hmtd = instockBean.getInstockd(cid);
        }else if("M2".equals(ds)){//打印提供打印用的数据
            // M2 and M4 run the same formal header and detail queries; they differ only by the
            // template and document type chosen later.
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID);
        }//正式订单，带明显需求
        else if("M3".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            // The detail comes from the grouped variant of the order-line query.
            hmtd = manuSes.getGroupPrintDatatd(cid,usr_id,tenantID);
        }//打印导出体用表头表体的数据
        else if("M4".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID);
        }//打印正式订单 完整打印
        else if("M6".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            // Full print: the detail uses the query that returns every column.
            hmtd = manuSes.getPrintDatacln(cid,usr_id,tenantID);
        }//打印正式订单带员工的BOM
      else if("M1".equals(ds)){
            // The only order variant that also fills the bill-of-materials slot, which makes
            // printExcel use createExcelBoom.
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID);
            hmtb = manuSes.getprintdBom(cid,usr_id,tenantID);
        }//外发订单
        else if("M0501".equals(ds)){
            // Outsourced processing task: header and lines keyed by task number.
            hmth = process.getOneOutProcTskhprint(cid);
            hmtd = process.getOutProcTskprint(cid);
        }//外发管理打印出库
        else if("Machout".equals(ds)){
            // The header query for outbound stock is called with the fixed type code O.
            hmth = process.getOneDrawOutstockhPrint(cid,"O");
            hmtd = process.getOneDrawOutstockdPrint(cid,tenantID);
          
        }
        else if("MachordBom".equals(ds)){
            hmth = process.getOneOutProcTskhprint(cid);
            // The BOM query takes its inputs through a map, with the module key fixed to Machord.
            HashMap param = new HashMap();
            hmtd = process.getOutProcTskprint(cid);
            param.put("cid",cid);
            param.put("tenantID",tenantID);
            param.put("modNum","Machord");
             hmtb = process.getMachordBomTskprint(param);
        }else if("ORDTRACK".equals(ds)){
        	// These casts require the values to be strings or null. printExcel's OrdTrack branch
        	// stores every one as a String with an empty default, and pageCount defaults to 5.
        	String pageIndex =(String)hm.get("pageIndex");                     //页数(The number of pages)
            String pageCount = (String)hm.get("pageCount");                    //页大小(The size of page)
            String shipdate = (String)hm.get("shipdate");                    //预计交货日(Delivery by the anticipated date)
            String instockflg = (String)hm.get("instockflg");                  //入库集计flag(Count flag of In-Warehouse)
            String standard = (String)hm.get("standard");                    //标准type
            String ordernum = (String)hm.get("ordernum");                    //下单单号
            String splnam = (String)hm.get("splnam");                        //供应商客户
            String splnum = (String)hm.get("splnum");                        //供应商番号(Supplier's serial number)
            String gesnum = (String)hm.get("gesnum");                        //Customer/Dept. ID Number 的番号(Serial number)
            String shipflg = (String)hm.get("shipflg");                      //发运集计flag(Count flag of Transport)
            String contractStu = (String)hm.get("contractStu");                //出货指令状态(Contract Status)
            String goonam = (String)hm.get("goonam");                        //商品名称(Item's Name)
            String goonum = (String)hm.get("goonum");                        //商品番号(Item's Number)
            String manunum = (String)hm.get("manunum");                      //订单号(order number)
            String stanam = (String)hm.get("stanam");                        //Price Terms
            String gesnam = (String)hm.get("gesnam");                        //Customer/Dept. ID
            String trkflag = (String)hm.get("trkflag");                      //比较值flag
            String contractnum = (String)hm.get("contractnum");              //(Selling) Contract#/Ex.Cost Contract#
            String edate = (String)hm.get("edate");
            String bdate = (String)hm.get("bdate");
            
            // The order-tracking screen uses the first query. Any other module number, such as
            // OrdTrackShip, uses the shipment-tracking query, which also takes shipflg.
            if(modNum.equals("OrdTrack")){//查询条件`查询订单跟踪画面
            	
            	hmtd = orderTrack.getOrderTrackLoadForPrint(tenantID,usr_id,modNum,bdate,edate,manunum,contractnum,
            			trkflag,gesnam,stanam,goonum,goonam,contractStu,gesnum,splnum,splnam,ordernum,standard,
            			shipmentnum,instockflg,shipdate,Integer.valueOf(pageCount),Integer.valueOf(pageIndex));
            }else{//查询条件  出货跟踪画面
            	// The two tracking queries take the same values in different positions (contract
            	// and order numbers swap places). Match each signature separately when changing
            	// either call.
            	hmtd = orderTrack.getOrderTrackLoadForShipPrint(tenantID,usr_id,modNum,bdate,edate,contractnum,
            			manunum,trkflag,gesnam,stanam,goonum,goonam,contractStu,shipflg,gesnum,splnum,splnam,
            			ordernum,standard,shipmentnum,instockflg,shipdate,Integer.valueOf(pageCount),Integer.valueOf(pageIndex));
            }
        }
        /** 打印报价单整单 */
        else if("QUOTATION".equals(ds)){//报价单带图片
            // Each quotation header query takes a where fragment on the quotation number, so cid
            // is quote-doubled first. The detail calls take cid and the picture option directly.
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        else if("QUOTATBOM".equals(ds)){//报价单带BOM
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
            // The only quotation variant that fills the BOM slot as well as the header and lines.
            hmtb = quotation.getOneQuotationdBomPrint(cid,pictyle);
        }
        else if("QUOTATION2".equals(ds)){//报价单不带图片
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        else if("QUOTATONE".equals(ds)){//报价单单箱带图片
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            // Single-box quotation: the detail comes from the one-box BOM query instead of the
            // ordinary lines.
            hmtd = quotation.getQuotationdBomAosifOnePrint(cid,pictyle);
        }
        else if("QUOTATMANY".equals(ds)){//报价单原国内无图片用的易FQ
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            // The detail query for multi-box quotations.
            hmtd = quotation.getManyQuotationdPrint(cid,pictyle);
        }
        else if("QUOTATION3".equals(ds)){//报价单不带图片,带qty
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        //出货通知单打印
        else if("SINFORM".equals(ds)){
            // Shipment notice: the header fragment quotes the escaped notice number; the lines are
            // keyed by the raw cid.
            hmth = shipmentinform.getOneShipinformhPrint("sh.c_shipmentinfnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = shipmentinform.getOneShipinformdPrint(cid);
        }else if("S".equals(ds) ){
            // Shipment headers come from strwhere with up to 1000 rows. S, S6, t0145f and GOONAM
            // all use this same header and detail pair.
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }else if("SDT".equals(ds) ){   //打印出货单（单头格式）
        	hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
        	// The header-style layout uses its own detail query; the header query is the common
        	// one.
        	hmtd = shipSes.getOneShipmentdPrintDL(cid);   
        }else if("SHS".equals(ds)){//打印出货单（新格式）
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            // The new-format layout uses its own detail query; the header is unchanged.
            hmtd = shipSes.getOneShipmentdPrintHG(cid);
        } else if("S6".equals(ds)){//打印出货单（增加客户地址）
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }/*SP打印商谈情况表，不取数据*/ 
        else if("SP".equals(ds)){
        }
        else if("t0145f".equals(ds)){//打印出货单详细明细
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }else if("t0145g".equals(ds)){//打印出货单费用明细 出货金额比合同多时的处理
            // The header slot holds the cost and fee summary for the shipment rather than the
            // shipment header.
            hmth = shipSes.getCostFeePrint(cid);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }else if("T0210".equals(ds)){//打印获取sample单的数据源
            // Only the header slot is filled, from the sample query that takes tenant, where
            // fragment, user and document number.
            hmth = sampleSes.getSamplesByPrint(tenantID, strwhere, usr_id,cid);
        }
        /**运输文件打印，不取数据*/
        else if("TRANSPORT".equals(ds)){
        	
        }/**出货验货通知打印*/
        else if("INSPECTION".equals(ds)){
            // Only a header is produced; the detail slot stays null.
            hmth = inspectionSes.getOneInspectionPrint(tenantID,cid);
        }//验货通知单打印
        else if("INSPECTN".equals(ds)){
            // Inspection notice: a totals header and a detail list, both by tenant and cid.
            hmth = inspectionSes.getTotalInspectionPrint(tenantID,cid);
            hmtd = inspectionSes.getDetailInspectionPrint(tenantID,cid);
        } //报价单
        else if("TQTSHOW".equals(ds)){//报价单带qty明细
            // Same quotation queries as QUOTATION; it is kept as a separate code for its own
            // template.
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        //商品备注打印，不取数据
        else if("Tconsz".equals(ds)){
           
        }//投诉打印
        else if("Complaint".equals(ds)){
             // Any failure is rethrown as unchecked. printExcel's outer catch then logs it and
             // answers with HTTP 500.
             try{
            	hmth = gesManSes.getOneIdvtrkForPrint(cid);
            	hmtd = gesManSes.getVtrkdById(tenantID,cid,shipmentnum);  
               
             }catch(Exception e){
                 e.printStackTrace();   
                 throw new RuntimeException(e);
             }
        }//应收帐款打印(支票簿T0197A 支票簿(社内用))
        else if("T0197A".equals(ds)){
        	// Quote-doubling runs before the commas are turned into quote-comma-quote separators,
        	// so the separators themselves stay single quotes. Example: cid K1,K2 becomes K1','K2,
        	// and the clause reads in ('K1','K2').
        	String checknums = escapeSqlLiteral(cid).replaceAll(",","','");
        	cid = cid.replaceAll(",","','");
            String strWhere="";
			// An empty cid adds no check-number filter, so every cheque matching the other
			// conditions is listed.
			if(!"".equals(cid)){
		       strWhere = " and h.c_checknum in ('"+checknums+"') ";
			}
			hmpa.put("tenantID",tenantID);
			hmpa.put("billno",cid);
			hmpa.put("datasource","T0197A");
			hmth = payment.getCheckbookth(hmpa);//打印支票簿列表窗头部信息
			// The second argument begins and ends mid-literal. When it is placed inside a quoted
			// list such as in ('...'), it yields in ('2','4','7') followed by strWhere and an
			// opening bill-type comparison with G.
			hmtd = payment.getCheckbookh(tenantID,"2','4','7') "+strWhere+" and (h.c_billtype = 'G");
		}
		//应付帐款打印(支票簿T0198A 支票簿(社内用))	
		else if("T0197B".equals(ds)){
			// The tenant id for this cheque-book query is the fixed value DBA, not the session
			// tenant.
			HashMap hmp = new HashMap();
			hmp.put("usr_id",usr_id);
			hmp.put("tenantID","DBA");
			hmp.put("billno",cid);
			hmp.put("datasource",ds);
			hmth = payment.getCheckbookth(hmp);//打印支票簿列表窗头部信息
			hmtd = payment.getCheckbookXmlh(hmp);
		}
		//应收帐款打印(支票簿T0198C 支票簿(客户用))	
		else if("T0197C".equals(ds)){
			// Same escape-then-split order as T0197A. Here the result also replaces cid itself.
			cid = escapeSqlLiteral(cid);
			cid = cid.replaceAll(",","','");	
			String strWhere="";
			if(!"".equals(cid)){
				 //打印选中的数据
			  strWhere = " and h.c_checknum in ('"+cid+"') ";
			}
			// Only a detail list is produced; the header slot stays null for this data source.
			hmtd = payment.getcheckbookd("2','4','7') "+strWhere+" and (h.c_billtype = 'G");
		}//应付帐款打印(支票簿T0198D 支票簿(供应商用))
		else if("T0197D".equals(ds)){
			hmpa.put("usr_id",usr_id);
			hmpa.put("tenantID","DBA");
			hmpa.put("billno",cid);
			hmpa.put("datasource","T0197D");//支票簿
			//加代垫费用
			hmpa.put("statusD","2' or f.c_status='5' or f.c_status='6");  
			hmth = payment.getCheckbookth(hmpa);//打印支票簿列表窗头部信息
			// The same status fragment is passed positionally to the fee-payment detail query.
			hmtd = payment.getfeepayment(tenantID,"2' or f.c_status='5' or f.c_status='6",usr_id,cid);//加载费用支出表体信息
			
		}else if("T0197E".equals(ds)){
			// Same tenant and parameter layout as T0197B, but the detail comes from the
			// declaration cheque-book query.
			HashMap hmp = new HashMap();
			hmp.put("usr_id",usr_id);
			hmp.put("tenantID","DBA");
			hmp.put("billno",cid);
			hmp.put("datasource","T0197E");
			hmth = payment.getCheckbookth(hmp);//打印支票簿列表窗头部信息
			hmtd = payment.getDecCheckbookXmlh(hmp);			
		}
		else if("6096".equals(ds)){
			// strwhere holds key=value pairs separated by dollar signs. Each offset skips the key
			// and one separator character. Example: bdate=X1$edate=X2 splits into two parts, and
			// indexOf("bdate")+6 gives X1.
			String [] salecon = strwhere.split("\\$");
			String bdate="";
			String edate="";
			String deptnum="";
			String userid="";
			String gesnum="";
			String gesnam="";
			String goonum="";
			String goonam="";
			String clsnum="";
			String clsnam="";
			String compnam="";
			String priceRangeStart="";
			String priceRangeEnd="";
			String contractnum="";
			String cursys="";
			// Page defaults used when strwhere carries no page values.
			int pageCount = 20;
			int pageIndex = 1;
			String strorder = "";
			String colid = "";
			String searchCust="";
	        // Each part is tested against the keys in order, and the first key contained in it
	        // wins. A key that appears inside another key's text must therefore be tested after
	        // the longer key.
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("bdate")!=-1){
	                bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);
	            }else if(salecon[i].indexOf("edate") != -1){
	                edate = salecon[i].substring(salecon[i].indexOf("edate")+6);   
	            }else if(salecon[i].indexOf("deptnum") != -1){
	            	deptnum = salecon[i].substring(salecon[i].indexOf("deptnum")+8);   
	            }else if(salecon[i].indexOf("userid") != -1){
	            	userid = salecon[i].substring(salecon[i].indexOf("userid")+7);   
	            }else if(salecon[i].indexOf("gesnum") != -1){
	            	gesnum = salecon[i].substring(salecon[i].indexOf("gesnum")+7);   
	            }else if(salecon[i].indexOf("gesnam") != -1){
	            	gesnam = salecon[i].substring(salecon[i].indexOf("gesnam")+7);   
	            }else if(salecon[i].indexOf("goonum") != -1){
	            	goonum = salecon[i].substring(salecon[i].indexOf("goonum")+7);   
	            }else if(salecon[i].indexOf("goonam") != -1){
	            	goonam = salecon[i].substring(salecon[i].indexOf("goonam")+7);   
	            }else if(salecon[i].indexOf("clsnum") != -1){
	            	clsnum = salecon[i].substring(salecon[i].indexOf("clsnum")+7);   
	            }else if(salecon[i].indexOf("clsnam") != -1){
	            	clsnam = salecon[i].substring(salecon[i].indexOf("clsnam")+7);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("cursys") != -1){
	            	cursys = salecon[i].substring(salecon[i].indexOf("cursys")+7);
	            }else if(salecon[i].indexOf("pageCount") != -1){
	            	// pageCount plus its separator is 10 characters, so the substring starts at
	            	// the number. The value is trimmed and must parse as an integer.
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pageCount")+10).trim());   
	            }else if(salecon[i].indexOf("pageIndex") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageIndex")+10).trim());
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("colid") != -1){
	            	colid = salecon[i].substring(salecon[i].indexOf("colid")+6);   
	            }else if(salecon[i].indexOf("compnam") != -1){
	            	compnam = salecon[i].substring(salecon[i].indexOf("compnam")+8);   
	            }else if(salecon[i].indexOf("searchCust") != -1){
	            	searchCust = salecon[i].substring(salecon[i].indexOf("searchCust")+11);   
	            }else if(salecon[i].indexOf("priceRangeStart") != -1){
	            	priceRangeStart = salecon[i].substring(salecon[i].indexOf("priceRangeStart")+16);   
	            }else if(salecon[i].indexOf("priceRangeEnd") != -1){
	            	priceRangeEnd = salecon[i].substring(salecon[i].indexOf("priceRangeEnd")+14);   
	            }
	         }
	         // Every value goes to the analysis bean as a string, including the page numbers.
	         HashMap<String,String> params = new HashMap<String,String>();
	         params.put("tenantID", tenantID);
	         params.put("modNum", modNum);
	         params.put("usr_id", usr_id);
	         params.put("pageCount", String.valueOf(pageCount));
	         params.put("pageIndex", String.valueOf(pageIndex));
	         params.put("strorder", strorder);
	         params.put("colid", colid);
	         params.put("bdate", bdate);
	         params.put("edate", edate);
	         params.put("deptnum", deptnum);
	         params.put("userid", userid);
	         params.put("gesnum", gesnum);
	         params.put("gesnam", gesnam);
	         params.put("goonum", goonum);
	         params.put("goonam", goonam);
	         params.put("contractnum", contractnum);
	         params.put("clsnum", clsnum);
	         params.put("clsnam", clsnam);
	         params.put("cursys", cursys);
	         params.put("compnam", compnam);
	         params.put("priceRangeStart", priceRangeStart);
	         params.put("priceRangeEnd", priceRangeEnd);
	         params.put("searchCust", searchCust);
			// Any failure of the statistics query is logged and rethrown unchecked, which ends
			// printExcel with HTTP 500.
			try {
		        hmtd = analysisEJB.getSalecontractStatForDATA(params);// 跟踪状况统计表打印用的数据			
			} catch(Exception ex) {
				System.out.println("SeldaRenAction-->getPrintData:" + ex.getMessage());
				throw new RuntimeException(ex);
			}
		}
		//由收付款列表打印->收付款档案(T0189 收付款档案)
		else if("T0109".equals(ds)){
			// Same dollar-separated format as data source 6096, but with list-screen keys. stat is
			// tested late so that longer keys containing other words are matched first.
			HashMap hmp = new HashMap();
			String [] salecon = strwhere.split("\\$");
			String usrnam="";
			String strdeptnum="";
			String stfcod="";
			String strorder = "";
			String formtype = "";
			String isSearch = "";
			String asp_cod = "";
			String flag = "";
			String root = "";
			String formid = "";
			String gesnam = "";
			String gesnum = "";
			String contractnum = "";
			String stfnam = "";
			String cursys = "";
			String bdate = "";
			String edate = "";
			String compnum = "";
			String stat = "";
			
			// Page defaults used when strwhere carries no page values.
			int pageIndex = 1;
			int pageCount = 20;
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("usrnam")!=-1){
	            	usrnam = salecon[i].substring(salecon[i].indexOf("usrnam")+7);
	            }else if(salecon[i].indexOf("strdeptnum") != -1){
	            	strdeptnum = salecon[i].substring(salecon[i].indexOf("strdeptnum")+11);   
	            }else if(salecon[i].indexOf("stfcod") != -1){
	            	stfcod = salecon[i].substring(salecon[i].indexOf("stfcod")+7);   
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("formtype") != -1){
	            	formtype = salecon[i].substring(salecon[i].indexOf("formtype")+9);   
	            }else if(salecon[i].indexOf("isSearch") != -1){
	            	isSearch = salecon[i].substring(salecon[i].indexOf("isSearch")+9);   
	            }else if(salecon[i].indexOf("asp_cod") != -1){
	            	asp_cod = salecon[i].substring(salecon[i].indexOf("asp_cod")+8);   
	            }else if(salecon[i].indexOf("flag") != -1){
	            	flag = salecon[i].substring(salecon[i].indexOf("flag")+5);   
	            }else if(salecon[i].indexOf("root") != -1){
	            	root = salecon[i].substring(salecon[i].indexOf("root")+5);   
	            }else if(salecon[i].indexOf("formid") != -1){
	            	formid = salecon[i].substring(salecon[i].indexOf("formid")+7);   
	            }else if(salecon[i].indexOf("gesnam") != -1){
	            	gesnam = salecon[i].substring(salecon[i].indexOf("gesnam")+7);   
	            }else if(salecon[i].indexOf("gesnum") != -1){
	            	gesnum = salecon[i].substring(salecon[i].indexOf("gesnum")+7);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("stfnam") != -1){
	            	stfnam = salecon[i].substring(salecon[i].indexOf("stfnam")+7);   
	            }else if(salecon[i].indexOf("cursys") != -1){
	            	cursys = salecon[i].substring(salecon[i].indexOf("cursys")+7);
	            }else if(salecon[i].indexOf("bdate") != -1){
	            	bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);
	            }else if(salecon[i].indexOf("edate") != -1){
	            	edate = salecon[i].substring(salecon[i].indexOf("edate")+6);
	            }else if(salecon[i].indexOf("compnum") != -1){
	            	compnum = salecon[i].substring(salecon[i].indexOf("compnum")+8);
	            }else if(salecon[i].indexOf("stat") != -1){
	            	stat = salecon[i].substring(salecon[i].indexOf("stat")+5);
	            }else if(salecon[i].indexOf("pageCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pageCount")+10).trim());   
	            }else if(salecon[i].indexOf("pageIndex") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageIndex")+10).trim());
	            }
	         }
			// Unlike 6096, the page values are stored as Integer objects in hmp.
			try {
			hmp.put("tenantID",tenantID);
			hmp.put("usr_id",usr_id);
			hmp.put("usrnam", usrnam);
			hmp.put("strdeptnum", strdeptnum);
			hmp.put("stfcod", stfcod);
			hmp.put("strorder", strorder);
			hmp.put("formtype", formtype);
			hmp.put("isSearch", isSearch);
			hmp.put("asp_cod", asp_cod);
			hmp.put("flag", flag);
			hmp.put("root", root);
			hmp.put("formid", formid);
			hmp.put("gesnam", gesnam);
			hmp.put("gesnum", gesnum);
			hmp.put("contractnum", contractnum);
			hmp.put("stfnam", stfnam);
			hmp.put("cursys", cursys);
			hmp.put("bdate", bdate);
			hmp.put("edate", edate);
			hmp.put("compnum", compnum);
			hmp.put("stat", stat);
			hmp.put("pageCount", pageCount);
			hmp.put("pageIndex", pageIndex);
			// The contract bean turns the collected filters into a where clause, which replaces
			// strwhere and is then used for the paged listing with the fixed list key
			// t0109_list_value.
			strwhere = saleConSes.getSalecontracthWhere(hmp);  
	        hmtd = saleConSes.getSalecontracth("t0109_list_value", pageCount, pageIndex, strwhere, strorder,tenantID, usr_id);
			} catch(Exception ex) {
				System.out.println("SeldaRenAction-->getPrintData:" + ex.getMessage());
				throw new RuntimeException(ex);
			}
		}
		else if("T0138".equals(ds)){
			// Same queries as SINFORM.
			hmth = shipmentinform.getOneShipinformhPrint("sh.c_shipmentinfnum='"+escapeSqlLiteral(cid)+"'");
			hmtd = shipmentinform.getOneShipinformdPrint(cid);
		}
		//货款催款单打印GatheringG(G 单据单号)
		else if("GatheringG".equals(ds)||"GatheringS".equals(ds)||"GatheringC".equals(ds)||"GatheringA".equals(ds)){
			hmtd = salequery.getSaleGathering(hm);
		}
		//商品次画面打印
		else if("PRODUCT".equals(ds)){
			 // Failures are printed and swallowed, so the header slot stays null and the workbook
			 // is written without header values.
			 try{
				hmth = codSetSesF.getOneGooToPreview(tenantID,cid); 
              }catch(Exception e){
              	e.printStackTrace();
              }
		}//成交情况详细表(6)
		else if("6085".equals(ds)){
		    // Takes the map built by printExcel's 6085 branch, whose page values are stored as
		    // strings.
		    hmtd = saleConSes.getSalecontractStatForPrint(hm);
		}
		//退税 通知打印，不取数据
		else if ("ADDEDTAX".equals(ds)){

		}else if("ADDEDTAY".equals(ds)){//退税穿插Y
		    // Tax-refund layouts share the header query and differ in their detail queries.
		    hmth = addedTaxInformSes.getOneAddedtaxinformhPrint(cid);
		    hmtd = addedTaxInformSes.getOneAddedtaxinformdPrint(cid);
		}else if("ADDEDTAZ".equals(ds)){//退税穿插Z
		    hmth = addedTaxInformSes.getOneAddedtaxinformhPrint(cid);
		    hmtd = addedTaxInformSes.getAddedtaxinforminvoicedPrint(cid);
		}else if("ADDEDTAP".equals(ds)){
		    hmth = addedTaxInformSes.getOneAddedtaxinformhPrint(cid);
		    HashMap tt = new HashMap();
			tt.put("cid",cid);
			tt.put("tenantID",tenantID);
		    // This variant passes cid and tenant to the shipment-detail query in a small map.
		    hmtd = addedTaxInformSes.getOneNewAddedtaxinformshipmentd(tt);
		}else if("A0312D".equals(ds)){
		    // cid is used as the customer number for the per-customer contract detail.
		    hmpa.put("gesnum",cid);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmtd = saleConSes.getConDetailByGes(hmpa);    
		}else if("TprofitqueC".equals(ds)) {//货款对账单
			/**获取报表上半部分*/
	   	   Gathering gathering = new  Gathering();
           // The header comes from the settlement total and the detail from the settlement lines,
           // both computed from the raw map.
           hmth = gathering.getSettlementTotal(hm);
		   /**获取报表表体数据*/
		   hmtd = gathering.getSettlementDetailed(hm);
		}
		else if("6097".equals(ds)){
		    // The keys match those stored by printExcel's 6097E branch. The page values were
		    // already converted there and are converted again from their string form.
		    strwhere =  hm.get("strwhere").toString(); 
		    int pageCount = Utils.emptyStrToInteger(hm.get("pageCount").toString());
			int pageIndex = Utils.emptyStrToInteger(hm.get("pageIndex").toString());
			String colnameKey = hm.get("colnameKey").toString();
			String ordSql = hm.get("ordSql").toString();
		    hmtd = manuSes.getOrderDetailsList(tenantID, strwhere, pageCount, pageIndex, colnameKey, ordSql);
		}else if("PurchaseCD".equals(ds)){
			// The keys match those stored by printExcel's PurchaseCDE branch, which also rewrites
			// modNum to PurchaseCD. The page values are parsed again from their stored form.
			String manunum = hm.get("manunum").toString().trim();
			String bdate = hm.get("bdate").toString().trim();
			String edate = hm.get("edate").toString().trim();
			String contractnum = hm.get("contractnum").toString().trim();
			String splnum = hm.get("splnum").toString().trim();
			String stfnum = hm.get("stfnum").toString().trim();
			String opernum = hm.get("opernum").toString().trim();
			String usrnam = hm.get("usrnam").toString().trim();
			String strorder = hm.get("strorder").toString().trim();
		    String colid = hm.get("colid").toString().trim();
		    int pageCount = Integer.parseInt(hm.get("pageCount").toString().trim());
		   	int pageIndex = Integer.parseInt(hm.get("pageIndex").toString().trim());
		    //获取采购单查询List
		    hmtd = manuSes.getPurchaseDetailsList(tenantID, manunum, bdate, edate,
		     contractnum, splnum, stfnum, opernum, usrnam, usr_id, strorder, colid, pageCount, pageIndex);
			
		}else if("Tprofitque".equals(ds)){//货款对账单
		   Gathering gathering = new Gathering();
		   // Payment statement list computed from the raw parameter map.
		   hmtd = gathering.gatheringListF(hm);
		}//出货报表统计分析报表(TprofitqueA)
		else if("TprofitqueA".equals(ds)) {
		   /**获取报表上半部分*/
		   Gathering  gathering = new  Gathering();
		   // One query returns both parts: RecordH and columnsH are moved into a new header map
		   // with a single-row Record list, so printExcel's generic header code can read it like
		   // any other header.
		   hmtd = gathering.getShipmentStatisticPrint(hm);
		   ArrayList arr = new ArrayList();
		   ArrayList al_th =(ArrayList)hmtd.get("RecordH");
		   arr.add(al_th);
		   String colthStr = (String)hmtd.get("columnsH");
		   hmth = new HashMap();
		   hmth.put("columns",colthStr);
		   hmth.put("Record", arr);
		}//客户类别分析(TprofitqueB)
		else if("TprofitqueB".equals(ds)){
		   Gathering gathering = new Gathering();
		   // Customer category analysis: detail only.
		   hmtd = gathering.gatheringList(hm);
		}
		//部门销售业绩统计分析报表
		else if("TprofitqueD".equals(ds)){
			Gathering gathering = new Gathering();
			// Department sales performance: detail only.
			hmtd = gathering.getheringBySoeList(hm);
		}
		//产品部门销售业绩统计分析报表
		else if("TprofitqueE".equals(ds)){
			Gathering gathering = new Gathering();
			// Product department performance: detail only.
			hmtd = gathering.getShipmentBySoeList(hm);
		}
		//部门售后服务统计分析报表TprofitqueF
		else if("TprofitqueF".equals(ds)){
			Gathering gathering = new Gathering();
			// After-sales department statistics: detail only.
			hmtd = gathering.getShipmentBySoeList1(hm);
		}
		//产品类别利润分析报表 TprofitqueG
		else if("TprofitqueG".equals(ds)){
			Gathering gathering = new Gathering();
			// Category profit analysis: detail only. printExcel uses the merge-cell writer for
			// TprofitqueG when the result carries merge ranges.
			hmtd = gathering.getTradeGainByProduct(hm);
		}//应收帐款导出EXCEL 
		else if ("STKPAYF".equals(modNum) || "STKPAYP".equals(modNum)){
		    String checknum = hm.get("checknum")==null?"":hm.get("checknum").toString().trim();
		    if("STKPAYF".equals(modNum)){
		        hmth = payment.getOneCheckbookhPrint("P",checknum);
		    }else{
		        hmth = payment.getOneCheckbookhPrint("G",checknum);
		        hmtd = payment.getOneCheckbookdPrint(checknum);
		    }
		}//此处是干网状图时  保存为EXCEL用
		else if("ChRegister".equals(ds)){
		    // Register list for the ChRegister module, taken from the map filled by printExcel's
		    // ChRegister branch.
		    hmtd = payment.getGatheringmlist(hm);
		}
		else if("A0309_OUT".equals(ds)){
		    // Goods-parts export: the header is per tenant and user, and the detail is filtered by
		    // strwhere.
		    hmth = codSetSesF.getGoodPartshPrint(tenantID,usr_id);
		    hmtd = codSetSesF.getGoodPartsdPrint(tenantID,usr_id,strwhere);
		}else if("CONTSHID".equals(ds)){
		    hmtd = saleConSes.searchOrderShipPrint(hm);
		}
		else if("BOOKSAP3".equals(ds)){
		    // The BOOKSAP3 map is flat. printExcel reads these rows from the key arraylist because
		    // modNum is BOOKSAP3.
		    hmtd = shipSes.getListForShipmenths(hm);
		}
		//用于导出固定条件的出货数据到EXCEL
		else if("BOOKSAP4".equals(ds)){
		    // The filters for BOOKSAP4 are nested under the key map, as put there by printExcel's
		    // BOOKSAP4 branch.
		    HashMap<String,Object> hmm = (HashMap)hm.get("map");
		    hmtd = shipSes.getListForShipmenthschjhd(hmm);
		}  
		//应收帐款
		else if("RECEIVABLES".equals(ds)){
			 // The receivables branch works from the live request that printExcel stores in the
			 // map under request.
			 Gathering gathering = new Gathering();
		     HttpServletRequest request=(HttpServletRequest)hm.get("request");
		     HttpSession session=request.getSession(true);
		     ArrayList headTitle=new ArrayList();
		     ArrayList detailTitle=new ArrayList();
		     String colth="";
		     String coltd="";
		     String allCounttd="";
		     //session是否过期判断。
		     usr_id = (String)session.getAttribute("usr_id");
		     if(usr_id==null){
		      	return  objs;   	
		    }
		    String stfnam_id = (String)session.getAttribute("stfnam");
		    if(stfnam_id == null){
		        return  objs;
		    }
		    String usrnam = (String)session.getAttribute("usrnam");
		    if(usrnam!=null) { usrnam = usrnam.trim(); }
		     //取得基本输入的值。
		     String pagecount=request.getParameter("pageCount");              //页大小
		     int pageCount=Integer.parseInt(pagecount);
		     String pageindex=request.getParameter("pageIndex");            //页数
		     int pageIndex=Integer.parseInt(pageindex);
		     String contnum=request.getParameter("contnum");                   //合同单号
		     // The literal text null is treated the same as a missing parameter, here and for
		     // every filter below.
		     if(contnum == null || contnum.equals("null")){
		         contnum = "";
		     }
		     String gesnam=request.getParameter("gesnam");                     //客户
		     if(gesnam == null || gesnam.equals("null")){
		         gesnam = "";
		     }
		     shipmentnum=request.getParameter("shipmentnum");               //发运单号
		     if(shipmentnum == null || shipmentnum.equals("null")){
		         shipmentnum = "";
		     }
		     String currency=request.getParameter("currency");                 //币别
		     if(currency == null || currency.equals("null")){
		         currency = "";
		     }
		     String compnum=request.getParameter("compnum");
		     if(compnum == null || compnum.equals("null")){
		         compnum = "";
		     }
		     String  strstfnum=request.getParameter("strstfnum");
		     if(strstfnum == null || strstfnum.equals("null")){
		         strstfnum = "";
		     }
		     String strstfnam=request.getParameter("strstfnam");
		     if(strstfnam == null || strstfnam.equals("null")){
		         strstfnam = "";
		     }
		     String balastatus=request.getParameter("balastatus");          //未结清状态
		     if(balastatus == null || balastatus.equals("null")){
		         balastatus = "";
		     }
		     String billtatus=request.getParameter("billtatus");               //帐单状态
		     if(billtatus == null || billtatus.equals("null")){
		         billtatus = "";
		     }
		     String bdate=request.getParameter("bdate");                           //起始日期
		     if(bdate == null || bdate.equals("null")){
		         bdate = "";
		     }
		     String edate=request.getParameter("edate");                           //终止日期
		     if(edate == null || edate.equals("null")){
		         edate = "";
		     }
		     String orderb=request.getParameter("orderb");
		     // The sort clause must match ORDER_CLAUSE, for example order by sh.c_shipmentnum
		     // desc. Anything else, including extra SQL, is replaced by an empty string.
		     if(orderb == null || orderb.equals("null") || !orderb.matches(ORDER_CLAUSE)){
		         orderb = "";
		     }
		     String topRadio=request.getParameter("topRadio");
		     if(topRadio == null || topRadio.equals("null")){
		         // With no choice given, the view defaults to G, which selects the shipment query
		         // at the end.
		         topRadio = "G";
		     }
		     String stfnum="";
		    // Staff code and name are combined only when both are given, then split again below.
		    if(!"".equals(strstfnum) && !"".equals(strstfnam)){
		         stfnum = strstfnum+"|"+strstfnam;
		     }
		    //权限表器
		    UsrPrmSesEJBBean usrPrmSesEJB=new UsrPrmSesEJBBean();
		    OptSesEJBBean optSesEJB=new OptSesEJBBean();
		    EntUsrSesBean entUsrSes=new EntUsrSesBean();
		    GesManSesBean gesManSes=new GesManSesBean();
		    Cursys cursys=new Cursys();
		    // A copy of the tenant's active users, read below in groups of four entries.
		    List usrLst = new ArrayList(usrPrmSesEJB.getUsrLstActive((String)session.getAttribute("CST_ID")));

		    CompInfoBean company=new CompInfoBean();    //----公司下拉全部加载
		       ArrayList al1 = company.getAllCompNum();
		       strwhere="";
		       String strwhere2="";
		       String billtatusStr="";
		       HashMap hmx=new HashMap();
		       ArrayList arl=null;
		       hmx=cursys.getCursysList();
		       if(hmx!=null)
		       {
		          arl=(ArrayList)hmx.get("partRecord");
		       }
		       
		       /**客户代码,客户名称*/  
		       String stfnum_v[] = null;
		       
		    
		    if(!stfnum.equals(""))
		    {
		      // Splits the combined value back into staff number and name at the pipe character.
		      stfnum_v = stfnum.split("\\|");
		      strstfnum = stfnum_v[0].trim();
		      strstfnam = stfnum_v[1].trim();
		    }  
		    String strstfcod = "";
		    if(!strstfnum.equals(""))
		    {
		      // The list is flat in groups of four: the entry at i+2 is compared with the staff
		      // number, and the entry at i is taken as the code. Example: with the match at i+2=6,
		      // the code comes from index 4.
		      for(int i=0;i<usrLst.size();i+=4)
		      {
		        if(((String)usrLst.get(i+2)).equals(strstfnum))
		        {
		          strstfcod = ((String)usrLst.get(i)).trim();
		          break;
		        }
		      }
		    }
		    ArrayList al=null; 
		    HashMap hms=null;
		    ArrayList als=null;
		    String Seeflag="Y";
		    String Seeflags="Y";
		    String flag = "N";   
		    // flag becomes Y only when the user id appears in the tenant's watalltrk permission
		    // list.
		    Vector v = (Vector)usrPrmSesEJB.getSubPrmGrpOrUsrDtl((String)session.getAttribute("CST_ID"),"watalltrk",new Character('U')); 
		    for(int h=0;h<v.size();h++){   
		        if(v.get(h).toString().trim().equals(usr_id)){
		            flag = "Y";
		              break;
		        }
		    }
		    // Module permissions for T0135. Entry 5 and entry 2 of the returned vector are read as
		    // display switches, each defaulting to an empty string.
		    Vector vectorModprm = usrPrmSesEJB.getModprm(usr_id,"T0135",(String)session.getAttribute("CST_ID")); 
		    String isDsp = ""; 
		    String isDspdpt = ""; 
		    if(vectorModprm.size()>0 && vectorModprm!=null){
		            isDsp = vectorModprm.get(5).toString();  //当前部门用户列表是否可用
		            isDsp = Utils.nullToDefault(isDsp,"");
		            isDspdpt = vectorModprm.get(2).toString();//本职员所有列表是否可用
		            isDspdpt = Utils.nullToDefault(isDspdpt,"");
		    }
		    // Department-admin mode is on only when the tenant option PURADMINMODE is M. Only then
		    // is the user's managed department looked up.
		    String dptadminflag = optSesEJB.getOptVal((String)session.getAttribute("CST_ID"),"PURADMINMODE");
		    if(dptadminflag == null){dptadminflag = "";}
		    String dptcod="";
		    if(dptadminflag.equals("M")){
		        dptcod=entUsrSes.getDptCltMag((String)session.getAttribute("CST_ID"),usrnam);//--得到登录者所管部门
		        if(dptcod == null){dptcod = "";}
		     } 
		   
		     // The department list is flat in pairs: the code at i and the name at i+1.
		     List deptLst=new ArrayList(usrPrmSesEJB.getDeptLst((String)session.getAttribute("CST_ID")));
		     String vdeptnum = dptcod;
		     String vdeptnam = "";
		     if(!"".equals(dptcod)){
		         for(int i=0;i<deptLst.size();i+=2){
		             if(((String)deptLst.get(i)).equals(dptcod)){
		                 vdeptnam = ((String)deptLst.get(i+1)).trim();
		                 break;
		             }
		         }
		     }
		     Vector vctStfcod=null;
		    // Users with the all-track permission get every staff code. In department-admin mode
		    // the department's staff list is used, and the user's own code and name are appended
		    // when missing.
		    if(flag.equals("Y")){   //--权限：销售订单追踪--所有人员                      
		        vctStfcod=gesManSes.getAllStfcod((String)session.getAttribute("CST_ID"));
		    }else if(dptadminflag.equals("M")&& !dptcod.equals("")){  //--管理部门权限并且部门不为空
		        vctStfcod=gesManSes.getSaleSByDptcod((String)session.getAttribute("CST_ID"),dptcod);//权限下拉取得职员下拉信息 
		        if(!vctStfcod.contains((String)session.getAttribute("stfcod"))){
		            vctStfcod.add((String)session.getAttribute("stfcod"));
		            vctStfcod.add((String)session.getAttribute("stfnam"));
		         }
		    }
		    String stfcod="";
		    if(vctStfcod!=null){ 
		        Iterator it=vctStfcod.iterator(); 
		        while(it.hasNext()){
		            stfcod=",'"+(String)it.next()+"'";
		        }
		    }
		    if(!stfcod.equals("")){
		        stfcod=stfcod.substring(1,stfcod.length());
		     }
		    // Balance filter: empty gives no filter; 0 gives unsettled; 1 gives partly settled; 2
		    // gives settled; any other value gives codes 0 or 1. The status-3 cases split on
		    // whether the remaining amount is zero.
		    String balastatusStr="";
		    //未结清处理
		    if(balastatus.equals("")){//全部
		        balastatusStr = "";
		    }else if(balastatus.equals("0")){//未结清
		        balastatusStr = " and  (sh.c_balastatus = '0' or (sh.c_balastatus='3' and sh.c_lcamt-(sh.c_lcamt-sh.c_balaamt)='0')) ";
		    }else if(balastatus.equals("1")){//部分结清
		        balastatusStr = "  and (sh.c_balastatus = '1' or (sh.c_balastatus='3' and sh.c_lcamt-(sh.c_lcamt-sh.c_balaamt)<>'0')) ";
		    }else if(balastatus.equals("2")){//结清
		    	balastatusStr = "  and sh.c_balastatus = '2'";
		    }else{
		        balastatusStr = "  and sh.c_balastatus in ('0','1')";
		    }
		    //开票开票处理
		    if(billtatus.equals("")){
		        billtatusStr = " and sh.c_status in ('2','3','4','5','6','8') ";
		    }else if(billtatus.equals("0")){
		        billtatusStr = " and  sh.c_status = '2'  ";
		    }else if(billtatus.equals("1")){
		        billtatusStr = "  and sh.c_status in('3','4','5','6','8') ";
		    }else{
		        billtatusStr = " and sh.c_status in('2','3','4','5','6','8') ";
		    }
		    // The tenant comes from the session attribute, replacing the value the caller passed.
		    tenantID = (String)session.getAttribute("CST_ID");
		    // These values are quote-doubled before being concatenated into quoted SQL literals
		    // below; the customer name goes through Utils.pasteStr instead.
		    shipmentnum = escapeSqlLiteral(shipmentnum);
		    compnum = escapeSqlLiteral(compnum);
		    currency = escapeSqlLiteral(currency);
		    strstfnam = escapeSqlLiteral(strstfnam);
		    bdate = escapeSqlLiteral(bdate);
		    edate = escapeSqlLiteral(edate);
		    contnum = escapeSqlLiteral(contnum);
		  //为默认可见的权限给出条箞件显示权限看你的出货单
		        if(!"".equals(gesnam)){
		            if("".equals(shipmentnum)){
		                strwhere = " lower(isnull(sh.c_gesnam,'')) like lower('%"+Utils.pasteStr(gesnam)+"%')  ";
		            }else{
		                strwhere = " lower(isnull(sh.c_gesnam,'')) like lower('%"+Utils.pasteStr(gesnam)+"%') and sh.c_shipmentnum like '%"+shipmentnum+"%'  ";   
		            }
		            strwhere2 = " ts.c_status in ('2','5','6','8') and lower(isnull(ts.c_gesnam,'')) like lower('%"+Utils.pasteStr(gesnam)+"%') ";
		        }else{
		            if("".equals(shipmentnum)){
		                strwhere = " 1=1 ";
		            }else{
		                strwhere = " sh.c_shipmentnum like '%"+shipmentnum+"%' ";   
		            }
		            strwhere2 = " ts.c_status in ('2','5','6','8') ";
		        }
		        // The billing filter is appended here; the balance filter is added only after the
		        // visibility rules below.
		        strwhere = strwhere+billtatusStr;
		        if(compnum!=null && !compnum.equals("")){
		            strwhere = strwhere+" and sh.c_compnum = '"+compnum+"'";
		        }
		        if(currency!=null && !currency.equals("")){
		            strwhere = strwhere+" and sh.c_cursys = '"+currency+"'";
		            strwhere2= strwhere2+" and ts.c_cursys = '"+currency+"'";
		        }
		        if(strstfcod!=null && !strstfcod.equals("")){
		            strwhere2 = strwhere2+" and ts.c_stfnum = '"+strstfcod+"'";
		        }
		        if(strstfnam!=null && !strstfnam.equals("")){
		            strwhere = strwhere+" and sh.c_ex3 = '"+strstfnam+"'";
		        }
		       
		        String stfnumST = "''";
		        String stfnamST = "''";
		        //除管理外，其他人只能看自己的
		        if(!"Y".equals(flag) && ("N".equals(flag) || ("M".equals(dptadminflag)&& isDspdpt.equals("T"))) && "".equals(strstfcod) ){
		            // In department-admin mode with a known department, rows of the user or of any
		            // staff in the managed departments are visible. Otherwise only the user's own
		            // rows are.
		            if("M".equals(dptadminflag) && !"".equals(dptcod)){
		                //取员工权限起的对应资料id
		                if(strwhere!=null && !strwhere.equals("")){
		                    //利用部门取得获得部门下属合同号的id
		                    StringTokenizer st = new StringTokenizer(dptcod,";");
		                    while (st.hasMoreTokens()){
		                        String dpt = st.nextToken();
		                        stfnumST =stfnumST +","+entUsrSes.getStfcode(dpt,usrLst);
		                        stfnamST = stfnamST+","+entUsrSes.getStfnam(dpt,usrLst);
		                    }
		                    // Drops one trailing comma left when a lookup returns an empty value.
		                    if(stfnumST.endsWith(",")){
		                        stfnumST = stfnumST.substring(0,stfnumST.length()-1);
		                    }
		                    strwhere = strwhere+" and (sh.c_ex3 = '"+stfnam_id+"' or sh.c_ex3 in ("+stfnamST+")) ";
		                    strwhere2 = strwhere2+" and (ts.c_stfnum= '"+usr_id+"' or ts.c_stfnum in ("+stfnumST+")) ";
		                }
		            }else{
		                if(strwhere!=null && !strwhere.equals("")){
		                    strwhere = strwhere+" and sh.c_ex3 = '"+stfnam_id+"' ";
		                    strwhere2 = strwhere2+" and ts.c_stfnum = '"+usr_id+"' ";
		                }  
		            }
		        }
		      
		        // The export-date range is always applied to shipments. Empty dates still produce
		        // a BETWEEN on two empty strings.
		        strwhere = strwhere+balastatusStr+" and sh.c_exportdate between '"+bdate+"' and '"+edate+"'";
		        if(!contnum.equals("")){
		            strwhere = strwhere+" and sh.c_contractnum like '%"+contnum+"%'";
		            strwhere2 = strwhere2+" and ts.c_contractnum like '%"+contnum+"%'";
		        }
		        // View S lists contracts with a fixed descending contract-number order and ignores
		        // orderb. Every other view lists shipments using the validated orderb.
		        if(topRadio.equals("S")){
		            orderb = " order by ts.c_contractnum desc";
		            hmtd =gathering.getSalecontracth(pageCount,pageIndex,strwhere2,orderb);
		        }else{
		            hmtd =gathering.getShipmenth(pageCount,pageIndex,strwhere,orderb);
		        }
		      
		}else if("BOOKSAP4".equals(ds)){//out standing po导出表格处理
	        ManuSesBean manuSesBean = new ManuSesBean();
	        HashMap<String,Object> hmm = (HashMap)hm.get("map");
	        hmtd = manuSesBean.getManuData(hmm);   
		}else if("PurchaseC".equals(ds)){//out standing po导出表格处理
			// Purchase list built from the map filled by printExcel's PurchaseC branch.
			ManuSesBean manuSesBean = new ManuSesBean();
			hmtd = manuSesBean.getOneListPurchaseCPrint(hm);
		}else if ("GrossProfi".equals(ds)){//合同毛利明细表Excel导出处理
			// A local contract bean replaces the field inside this branch only.
			SaleConSesBean saleConSes = new  SaleConSesBean();
			hmtd = saleConSes.getGrossprofitList(hm);
		}else if ("BLANKCONTROL".equals(ds)) { //空白控制单---->Excel导出处理
			SaleConSesBean saleConSes = new SaleConSesBean();
			// Blank control sheet: header and lines by document number, with the tenant for the
			// lines.
			hmth = saleConSes.getOneBlankcontrolPrint(cid);//打印头部分
	        hmtd = saleConSes.getBlankcontrolList(cid,tenantID);//打印表体部分
		}else if ("DetofShipment".equals(ds)) {//出货排程明细表
			SaleConSesBean saleConSes = new SaleConSesBean();
			// Uses the blank-control header query for the shipment schedule header.
			hmth = saleConSes.getOneBlankcontrolPrint(cid);
	        hmtd = saleConSes.getOneShipmentPrint(cid); 
		}else if("shipmentAccount".equals(ds)){//出货计算日报
			ShipSesBean shipSes = new ShipSesBean();
			// The map from printExcel's shipmentAccount branch carries integer page values and the
			// user's language option.
			hmtd = shipSes.getShipmentAccountPrint(hm);
		}else if("Businessaccount".equals(ds)){//个人业务帐
			ShipmentdBean shipmentdBean = new ShipmentdBean(); 
			// Personal business account data from the map built by printExcel's Businessaccount
			// branch.
			hmtd = shipmentdBean.doBusinessaccountPrint(hm); 
		}else if("tradeGainByCategory".equals(ds)){//商品类别销售利润按月汇总分析表
			Gathering gathering = new Gathering();
	        // Monthly category profit summary. printExcel uses the merge writer when the result
	        // carries merge ranges.
	        hmtd = gathering.getTradeGainByCategoryPrint(hm);
		}else if("productSched".equals(ds)){//Excel导出处理(生产进度一览表)
	        ManuSesBean manuSesBean = new ManuSesBean();
	        // Production schedule detail from the map built by printExcel's productSched branch.
	        hmtd = manuSesBean.getProductSchDetail(hm); 
		}else if("contractStatement".equals(ds)){//货款对账单之应收款过程表EXCEL导出处理
			Gathering gathering = new Gathering();
		    // Receivable-process statement built from the statement map.
		    hmtd = gathering.getContractStatementPrint(hm);
		}else if("shipmentStatement".equals(ds)){//货款对账单之出货过程表
			Gathering gathering = new Gathering ();
	        // Shipment-process statement from the statement map.
	        hmtd = gathering.getSinkPrint(hm);
		}else if ("TSHIPSTS".equals(ds)){//未出货分析表 数据导出
		    ShipSesBean shipSes = new ShipSesBean();
		    // Unshipped analysis. printExcel stores both page values from pCount and pageNow.
		    hmtd = shipSes.getShipmentListPrint(hm);
		}else if ("G0397".equals(ds)){ //通用库存查询
		    StockManagerBean stock  = new StockManagerBean();
		    String wahnum = (String)hm.get("wahnum");
		    
		    String goonum = (String)hm.get("goonum");
		    String goonam = (String)hm.get("goonam");
		    String limit = (String)hm.get("limit");
		    String disqty = (String)hm.get("disqty");
		    // Missing page values default to 10000 rows on page 1, so an export without paging
		    // reads one large page.
		    int pageCount = (hm.get("pageCount")==null?10000:Integer.parseInt(hm.get("pageCount").toString())) ;
		    int pageIndex = hm.get("pageIndex")==null?1:Integer.parseInt(hm.get("pageIndex").toString());
		    String strorder = (String)hm.get("strorder");
		    String colid = (String)hm.get("colid");
		    String splnam = (String)hm.get("splnam");
		    String clsnam = (String)hm.get("clsnam");
		    String clsnum = (String)hm.get("clsnum");
		    String vtopRadio = (String)hm.get("vtopRadio");
		    String vremark = (String)hm.get("vremark");
		    String type = (String)hm.get("type");
		    String searchCust = (String)hm.get("searchCust");
		    String prUIDs = (String)hm.get("prUIDs");//品牌
		    String ckArr = (String)hm.get("ckArr");//自定义字段
		    
		    // All stock filters are passed positionally. Note that the bean's argument order is
		    // not the order in which they are read above.
		    hmtd = stock.stockqryprint(wahnum,goonum,goonam,limit,disqty,pageCount,pageIndex,strorder,colid,splnam,clsnum,clsnam,vtopRadio,vremark,type,prUIDs,ckArr,searchCust); 
		}else if("STORAGE".equals(ds)){//入库明细查询excel打印
		     InstockBean instock1 = new InstockBean();
		     String colid  = (String) hm.get("colid");
		     String strorder = (String)hm.get("strorder");
		     String goonam = (String)hm.get("goonam");
		     String qrbnam = (String)hm.get("qrbnam");
		     // The ready-made where fragments come from printExcel's STORAGE branch: one for
		     // stock-in rows and one for the second row source.
		     strwhere = (String)hm.get("strwhere");
		     String strwhere2 = (String)hm.get("strwhere2");
		     int pageCount = (hm.get("pageCount")==null?10000:Integer.parseInt(hm.get("pageCount").toString())) ;
		     int pageIndex = hm.get("pageIndex")==null?1:Integer.parseInt(hm.get("pageIndex").toString());
		     hmtd = instock1.getOrderDetailsList(tenantID, strwhere, strwhere2, pageCount, pageIndex, colid, strorder,qrbnam);
		}else if("QUITEGASK".equals(ds)){//报价比较单打印
			// Quotation comparison sheet: header and lines by cid.
			hmth = askSesEJBBean.getOneQuotateGesAskhPrint(cid);
			hmtd = askSesEJBBean.getOneQuotateGesAskdPrint(cid);
		}else if("STOCKPMQRY".equals(ds)){//应付款page（收款单列表打印）
			// Same dollar-separated format, but the page keys are pCount and pageNow. shipmentnum
			// is tested before stfnum, and the parsed values are written back into hm for the
			// bean.
			String [] salecon = strwhere.split("\\$");
			String bdate="";
			String edate="";
			String contractnum="";
			String shipmentnumV="";
			String helpmark="";
			String stfnumV="";
			String gatheringnam="";
			String type="";
			int pageCount = 20;
			int pageIndex = 1;
			String strorder = "";
			String colid = "";
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("bdate")!=-1){
	            	bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);
	            }else if(salecon[i].indexOf("edate") != -1){
	            	edate = salecon[i].substring(salecon[i].indexOf("edate")+6);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("shipmentnum") != -1){
	            	shipmentnumV = salecon[i].substring(salecon[i].indexOf("shipmentnum")+12);   
	            }else if(salecon[i].indexOf("helpmark") != -1){
	            	helpmark = salecon[i].substring(salecon[i].indexOf("helpmark")+9);   
	            }else if(salecon[i].indexOf("stfnum") != -1){
	            	stfnumV = salecon[i].substring(salecon[i].indexOf("stfnum")+7);   
	            }else if(salecon[i].indexOf("gatheringnam") != -1){
	            	gatheringnam = salecon[i].substring(salecon[i].indexOf("gatheringnam")+13);   
	            }else if(salecon[i].indexOf("type") != -1){
	            	type = salecon[i].substring(salecon[i].indexOf("type")+5);   
	            }else if(salecon[i].indexOf("pCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pCount")+7).trim());   
	            }else if(salecon[i].indexOf("pageNow") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageNow")+8).trim());
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("colid") != -1){
	            	colid = salecon[i].substring(salecon[i].indexOf("colid")+6);   
	            }
	         }
	        hm.put("bdate", bdate);
	        hm.put("edate", edate);
	        hm.put("contractnum", contractnum);
	        hm.put("shipmentnumV", shipmentnumV);
	        hm.put("helpmark", helpmark);
	        hm.put("stfnumV", stfnumV);
	        hm.put("gatheringnam", gatheringnam);
	        hm.put("type", type);
	        hm.put("pageCount", pageCount);
	        hm.put("pageIndex", pageIndex);
	        hm.put("strorder", strorder);
	        hm.put("colid", colid);
		    hmtd = payment.getPaymentListDataForExcel(hm);   
		}else if("FAYLSTQRY".equals(ds)){//付款单列表打印
			// applybdate and applyedate are tested before bdate and edate because they contain
			// those words. Otherwise a part such as applybdate=X would be taken as bdate.
			String [] salecon = strwhere.split("\\$");
			String applybdate="";
			String applyedate="";
			String bdate="";
			String edate="";
			String helpmark="";
			String feename="";
			String operationcod="";
			String applymancod="";
			String splnam="";
			String contractnum="";
			String shipmentnumV="";
			String curSys="";
			String status="";
			int pageCount = 20;
			int pageIndex = 1;
			String strorder = "";
			String colid = "";
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("applybdate")!=-1){
	            	applybdate = salecon[i].substring(salecon[i].indexOf("applybdate")+11).trim();
	            }else if(salecon[i].indexOf("applyedate") != -1){
	            	applyedate = salecon[i].substring(salecon[i].indexOf("applyedate")+11).trim();   
	            }else if(salecon[i].indexOf("bdate") != -1){
	            	bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);   
	            }else if(salecon[i].indexOf("edate") != -1){
	            	edate = salecon[i].substring(salecon[i].indexOf("edate")+6);   
	            }else if(salecon[i].indexOf("edate") != -1){
	            	applybdate = salecon[i].substring(salecon[i].lastIndexOf("="),salecon[i].length()).trim();   
	            }else if(salecon[i].indexOf("helpmark") != -1){
	            	helpmark = salecon[i].substring(salecon[i].indexOf("helpmark")+9);   
	            }else if(salecon[i].indexOf("feename") != -1){
	            	feename = salecon[i].substring(salecon[i].indexOf("feename")+8);   
	            }else if(salecon[i].indexOf("operationcod") != -1){
	            	operationcod = salecon[i].substring(salecon[i].indexOf("operationcod")+13);   
	            }else if(salecon[i].indexOf("applymancod") != -1){
	            	applymancod = salecon[i].substring(salecon[i].indexOf("applymancod")+12);   
	            }else if(salecon[i].indexOf("splnam") != -1){
	            	splnam = salecon[i].substring(salecon[i].indexOf("splnam")+7);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("shipmentnum") != -1){
	            	shipmentnumV = salecon[i].substring(salecon[i].indexOf("shipmentnum")+12);   
	            }else if(salecon[i].indexOf("CurSys") != -1){
	            	curSys = salecon[i].substring(salecon[i].indexOf("CurSys")+7);   
	            }else if(salecon[i].indexOf("pageCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pageCount")+10).trim());   
	            }else if(salecon[i].indexOf("pageIndex") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageIndex")+10).trim());
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("colid") != -1){
	            	colid = salecon[i].substring(salecon[i].indexOf("colid")+6);   
	            }else if(salecon[i].indexOf("status") != -1){
	            	status = salecon[i].substring(salecon[i].indexOf("status")+7);   
	            }
	         }
	         // The parsed shipment number replaces any shipmentnum key already in hm.
	         hm.put("bdate", bdate);
	         hm.put("edate", edate);
	         hm.put("applybdate", applybdate);
	         hm.put("applyedate", applyedate);
	         hm.put("helpmark", helpmark);
	         hm.put("feename", feename);
	         hm.put("operationcod", operationcod);
	         hm.put("applymancod", applymancod);
	         hm.put("splnam", splnam);
	         hm.put("contractnum", contractnum);
	         hm.put("shipmentnum", shipmentnumV);
	         hm.put("CurSys", curSys);
	         hm.put("status", status);
	         hm.put("pageCount", pageCount);
	         hm.put("pageIndex", pageIndex);
	         hm.put("strorder", strorder);
	         hm.put("colid", colid);
		    hmtd = payment.getPaymentListDataByFyForExcel(hm);   
		}else if("A0313".equals(ds)){//客户档案Excel输出

		   // Customer archive export from the raw map.
		   hmtd = gesManSes.getCustomerDataToExcel(hm);
		}	

        // Any slot not assigned by the chosen branch is still null here, which tells printExcel to
        // skip that part.
        objs[0]=hmth;
        objs[1]=hmtd;
        objs[2]=hmtb;
        return objs;
    }

    // Doubles each single quote so a value can sit inside a quoted SQL literal. Example: O'Neil
    // becomes O''Neil. null is returned unchanged.
    private static String escapeSqlLiteral(String value){
        return value == null ? null : value.replace("'", "''");
    }

    // 排序子句只能是 order by 列 [asc|desc][, 列 [asc|desc]...]
    private static final String ORDER_CLAUSE = "(?i)\\s*(order\\s+by\\s+[\\w.]+(\\s+(asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(asc|desc))?)*)?\\s*";

    // 客户自定义查询的键是列名，只能由字母、数字和下划线组成
    private static String columnName(String key){
        // Example: c_ex31 passes, while c_ex31) or 1=1 is rejected with IllegalArgumentException,
        // which printExcel's outer catch turns into HTTP 500.
        if(!key.matches("\\w+")){
            throw new IllegalArgumentException("not a column name: " + key);
        }
        return key;
    }

    /**
     * 功能描述：新打印方法；按模组号整理查询参数，取得打印数据并生成Excel或PDF文件<br>
     * @param servlet
     * @param request
     * @param response
     * @throws ServletException
     */
    public void printExcel(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response) throws ServletException{
      // Everything is inside one try; any failure is logged and answered with status 500, and no
      // file is sent.
      try{
        HttpSession session = request.getSession(true);
        String cid = request.getParameter("cid");//配置类别
        String datasource = request.getParameter("datasource");//标志位
        String formId = request.getParameter("formId");//配置关键字
        // The document number names the generated file, as docnum.xls, and keys the document
        // record.
        String docnum = request.getParameter("strDocumentnum");//生成报表的单号
        String docnam = request.getParameter("strDocumentnam");//生成的报表名称
        // strUrl is passed only to the document-record call after the file is written.
        String strUrl = request.getParameter("strUrl");//后台安装路径
        String groupnam = request.getParameter("groupnam");//类别名称
        String strwhere = request.getParameter("strwhere");//查询条件
        String usr_id = request.getParameter("usr_id");
        String strwhere2 = "";//查询条件
        String pType = request.getParameter("pType");
        // The output type defaults to E (Excel). Only P produces a PDF at the end.
        if(pType == null || pType.equals("") || pType.equals("null")){
        	pType = "E";
        }
        String modNum = request.getParameter("modNum");//模组号
        modNum = modNum == null ? "" : modNum;
        // The default grouping column is gooengname, which the C6 data source passes on to its
        // detail query.
        if(groupnam == null || groupnam.equals("")){
          groupnam = "gooengname";
        }
        String productID = request.getParameter("productID");//产品ID
        productID = productID == null ? "" : productID;
        // The tenant is taken from the session and normalised by Utils.getTenantID before any
        // query uses it.
        String tenantID = (String) session.getAttribute("CST_ID");
        tenantID = Utils.getTenantID(tenantID);

        // An empty default keeps later string comparisons on the shipment number free of null
        // checks.
        String shipmentnum = request.getParameter("shipmentnum");//出货单号（发票管理，打印条码）
        if(shipmentnum == null){
          shipmentnum = "";
        }

        //查询参数放入哈希表中
        HashMap hmpa = new HashMap();

        // Raw request values are stored as they arrive. String.valueOf turns a missing page value
        // into the text null rather than a null reference.
        if("4650".equals(modNum)) {
        	hmpa.put("tenantID",tenantID);
			hmpa.put("bdate",request.getParameter("bdate"));
			hmpa.put("edate",request.getParameter("edate"));
			hmpa.put("gesnam",request.getParameter("gesnam"));
			hmpa.put("stfnam",request.getParameter("stfnam"));
			hmpa.put("dptnum",request.getParameter("dptnum"));
			hmpa.put("contractnum",request.getParameter("contractnum"));
			hmpa.put("compnam",request.getParameter("compnam"));
			hmpa.put("shipmentnum",request.getParameter("shipmentnum"));
			hmpa.put("strwhere",request.getParameter("strwhere"));
			hmpa.put("vprint","vprint");
			hmpa.put("CurSys",  request.getParameter("CurSys"));
			hmpa.put("tabvalue", request.getParameter("tabvalue"));
			hmpa.put("usr_id", request.getParameter("usr_id"));
			hmpa.put("gesnum", request.getParameter("gesnum"));
			hmpa.put("pageCount", String.valueOf(request.getParameter("pageCount")));
			hmpa.put("pageIndex", String.valueOf(request.getParameter("pageIndex")));
        }else if("6085".equals(modNum)){
        	// Missing parameters become empty text through Utils.nullToSpace before they reach the
        	// statistics query.
        	String bdate = request.getParameter("bdate");
			bdate=Utils.nullToSpace(bdate);
			String edate = request.getParameter("edate");
			edate=Utils.nullToSpace(edate);
			String userid = request.getParameter("userid");
			userid=Utils.nullToSpace(userid);
			String gesnum = request.getParameter("gesnum");
			gesnum=Utils.nullToSpace(gesnum);
			String gesnam = request.getParameter("gesnam");
			gesnam=Utils.nullToSpace(gesnam);
			String goonum = request.getParameter("goonum");
			goonum=Utils.nullToSpace(goonum);
			String goonam = request.getParameter("goonam");
			goonam=Utils.nullToSpace(goonam);
			String contractnum = request.getParameter("contractnum");
			contractnum=Utils.nullToSpace(contractnum);
			// A missing page size becomes 0 and a missing page index becomes 1. Present values
			// must parse as integers after trimming.
			int pageCount = Integer.parseInt(request.getParameter("pageCount")==null?"0":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

			String strorder = request.getParameter("strorder");//获取排序规则
			strorder=Utils.nullToSpace(strorder);

			String colid = request.getParameter("colid");//获取排序字段
			colid=Utils.nullToSpace(colid);

			// The compnam request parameter is stored under the key compnum.
			String compnum = request.getParameter("compnam");
			compnum=Utils.nullToSpace(compnum);

			hmpa.put("tenantID",tenantID);
			hmpa.put("usr_id",usr_id);
			hmpa.put("bdate", bdate);
			hmpa.put("edate",edate);
			hmpa.put("stfnum", userid);
			hmpa.put("gesnum", gesnum);
			hmpa.put("gesnam",gesnam);
			hmpa.put("goonum",goonum);
			hmpa.put("goonam", goonam);
			hmpa.put("contractnum", contractnum);
			hmpa.put("pageCount",String.valueOf( pageCount));
			hmpa.put("pageIndex",String.valueOf(pageIndex));
			hmpa.put("strorder",strorder);
			hmpa.put("compnum",compnum);
			hmpa.put("colid",colid);
        }else if("6097E".equals(modNum)){ //临出口库存表
            java.util.ArrayList alth = new java.util.ArrayList();
            java.util.ArrayList altd = new java.util.ArrayList();
            java.util.HashMap hmtd = null;
            String coltd = "";
            String allCounttd = "";
            //获取参数
            String pageCount = request.getParameter("pageCount");
            if(pageCount == null){
              pageCount = "30";
            }
            String pageIndex = request.getParameter("pageIndex");
            if(pageIndex == null){
              pageIndex = "1";
            }
            // The fragment starts with a space, and every clause below begins with and, so the
            // bean can append it directly after its own conditions.
            strwhere = " ";
            String manunum = request.getParameter("manunum");//制造商
            if(manunum == null || "null".equals(manunum))
            {
                manunum = "";
            }
            if (!"".equals(manunum))
            {
                // Partial-match values go through Utils.replaceFuzzy and exact matches through
                // Utils.pasteStr before being quoted.
                strwhere+="and md.c_mununum like '%"+Utils.replaceFuzzy(manunum) +"%' ";
            }
            String goonum = request.getParameter("goonum");//物料编号
            if(goonum == null || "null".equals(goonum))
            {
                goonum = "";
            }
            if (!"".equals(goonum))
            {
                strwhere+=" and md.c_goonum = '"+Utils.pasteStr(goonum)+"'";
            }
            String goonam = request.getParameter("goonam");//物料名称
			if(goonam == null || "null".equals(goonam))
            {
                goonam = "";
            }
            // The name filter applies only when no material number is given; the exact number
            // takes precedence.
            if (!"".equals(goonam) && "".equals(goonum))
            {
                strwhere+=" and gd.c_goonam like '%"+Utils.replaceFuzzy(goonam)+"%'";
            }
            String splnum = request.getParameter("splnum"); //供应商编码
            if(splnum == null || "null".equals(splnum))
            {
                splnum = "";
            }
            if (!"".equals(splnum))
            {
                strwhere+=" and mh.c_splnum = '"+Utils.pasteStr(splnum)+"'";
            }
            String splnam = request.getParameter("splnam");//供应商名称
            if(splnam == null || "null".equals(splnam))
            {
                splnam = "";
            }
            // The supplier name filter applies only when no supplier code is given.
            if (!"".equals(splnam) && "".equals(splnum) )
            {
                strwhere+=" and sp.c_splnam like '%"+Utils.replaceFuzzy(splnam)+"%'";
            }
            String contractnum = request.getParameter("contractnum");//制造商合同
            if(contractnum == null || "null".equals(contractnum))
            {
                contractnum = "";
            }
            if (!"".equals(contractnum))
            {
                strwhere+= " and mh.c_contractnum like '%"+ Utils.replaceFuzzy(contractnum) +"%'";
            }
            String leavedate = request.getParameter("leavedate");
            String endleavedate = request.getParameter("endleavedate");
            if(leavedate == null || "null".equals(leavedate))
            {
                leavedate = "";
            }
            if(endleavedate == null || "null".equals(endleavedate))
            {
                endleavedate = "";
            }
            //离库日期
            if (!"".equals(leavedate) && !"".equals(endleavedate))
            {
                // Needs both ends of the range. A line whose leave date is empty or equal to the
                // placeholder date falls back to the header's leave date.
                strwhere +=" and case when (isnull(md.c_leavedate,'1900-01-01 00:00:00.0') = '1900-01-01 00:00:00.0' ) then mh.c_leavedate else md.c_leavedate end between '"+Utils.pasteStr(leavedate)+"' and '"+Utils.pasteStr(endleavedate)+"' ";
            }
            String standard = request.getParameter("standard");
            if(standard == null || "null".equals(standard))
            {
                standard = "";
            }
            if (!"".equals(standard))
            {
                strwhere+=" and md.c_standard like '%"+ Utils.replaceFuzzy(standard) +"%'";
            }
            String cursys = request.getParameter("cursys"); //币别
            if(cursys == null || "null".equals(cursys))
            {
                cursys = "";
            }
            if (!"".equals(cursys))
            {
                strwhere+=" and mh.c_cursys = '"+Utils.pasteStr(cursys)+"'";
            }


            String followman = request.getParameter("followman");
            if(followman == null || "null".equals(followman))
            {
                followman = "";
            }
            if (!"".equals(followman))
            {
                strwhere +=" and mh.c_followman = '"+Utils.pasteStr(followman)+"'";
            }
            //状态
            String StorageState_strwhere = request.getParameter("StorageState");
             if(StorageState_strwhere == null )
            {
                StorageState_strwhere = "";
            }
            // Status 6 matches exactly, and 259 matches the listed set of statuses. Any other
            // value adds no status filter.
            if(!"".equals(StorageState_strwhere)){
            	if("6".equals(StorageState_strwhere)){
					strwhere +=" and mh.c_status ='" + StorageState_strwhere + "' ";
				}else if("259".equals(StorageState_strwhere)){
					strwhere +=" and mh.c_status in ('1','2','3','4','7','8','9')";
				}
            }

			 //获取客户自定义查询条件
			String searchCust = request.getParameter("searchCust");
			searchCust = Utils.nullToSpace(searchCust);
			// Custom filters arrive as a JSON object of column-to-text pairs. Each key must pass
			// columnName, and each value becomes a partial match on that detail column.
			if (StringUtils.isNotBlank(searchCust)) {
				//遍历JSON参数
				JSONObject jsonObject = new JSONObject(searchCust);
				Iterator iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = (String)iterator.next();
					String value = jsonObject.getString(key);
					strwhere += " and isnull(md." + columnName(key) + ",'')" + " like '%" + Utils.replaceFuzzy(value) + "%'";
				}
			}

            //排序功能的参数
            String colnameKey = request.getParameter("colnameKey");
            if (colnameKey == null) {
                colnameKey = "";
            }
            // Default sort is the order number ascending when the request gives no sort column or
            // direction.
            if (colnameKey.equals("")) {
                colnameKey = " c_mununum ";
            }
            String ordSql = request.getParameter("ordSql");
            if (ordSql == null) {
                ordSql = "";
            }
            if (ordSql.equals("")) {
                ordSql = " asc ";
            }

			hmpa.put("strwhere",strwhere);//查询条件
            // Page values are stored already converted by Utils.emptyStrToInteger.
            hmpa.put("pageCount",Utils.emptyStrToInteger(pageCount));//一页的行数
            hmpa.put("pageIndex",Utils.emptyStrToInteger(pageIndex));//跳转到的页数
            hmpa.put("colnameKey",colnameKey);
            hmpa.put("ordSql",ordSql);
        }else if("PurchaseCDE".equals(modNum)){
			java.util.ArrayList alth = new java.util.ArrayList();
            java.util.ArrayList altd = new java.util.ArrayList();
            java.util.HashMap hmtd = null;
            String coltd = "";
            String allCounttd = "";
            //获取参数
			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
              pageCount = "30";
			}
			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
              pageIndex = "1";
			}

			String manunum = request.getParameter("manunum");
			if(manunum == null){
				manunum = "";
			}
			manunum = manunum.trim();

			String contractnum = request.getParameter("contractnum");
			if(contractnum == null){
				contractnum = "";
			}
			contractnum = contractnum.trim();
			String stfnum = request.getParameter("stfnum");
			if(stfnum == null){
				stfnum = "";
			}
			stfnum = stfnum.trim();
			// The data-source branch later expects PurchaseCD. Inside this branch modNum is always
			// PurchaseCDE, so it is always rewritten.
			if (modNum == null || modNum.equals("") || "PurchaseCDE".equals(modNum)) {
				modNum = "PurchaseCD";
			}
			modNum = modNum.trim();
			// Missing dates widen the range to fixed far-past and far-future bounds, so no rows
			// are excluded by date.
			String bdate = request.getParameter("startDate");
			if(bdate == null || bdate.equals("")){
				bdate = "1900-01-01";
			}else{
				bdate = bdate.trim();
			}
			String edate = request.getParameter("endDate");
			if(edate == null || edate.equals("")){
				edate = "3000-01-01";
			}else{
				edate = edate.trim();
			}
			String strorder = request.getParameter("strorder");
			if(strorder == null){
				strorder = "";
			}
			String colid = request.getParameter("colid");
			if(colid == null){
				colid = "";
			}
			String splnum = "";
			// For users of type T, the supplier filter is forced to the user's own staff code.
			// Other users get no supplier filter.
			if(session.getAttribute("usrtyp").equals("T")){
				splnum = (String)session.getAttribute("stfcod");
				splnum = splnum.trim();
			}
			String opernum = (String)session.getAttribute("stfcod");
			opernum = opernum == null?"":opernum.trim();
			String usrnam = (String)session.getAttribute("usrnam");
			if(usrnam == null){
				usrnam = "";
			}
			usrnam = usrnam.trim();

			hmpa.put("manunum",manunum);//制造商
			hmpa.put("bdate",bdate);//修改的起始日期
			hmpa.put("edate",edate);//修改的结束日期
			hmpa.put("contractnum",contractnum);//制造商合同
			hmpa.put("splnum",splnum);//供应商编号
			hmpa.put("stfnum",stfnum);//业务员
			hmpa.put("opernum",opernum);
			hmpa.put("usrnam",usrnam);//用户名称
			hmpa.put("strorder",strorder);//顺序或逆序
			hmpa.put("colid",colid);//排序字段
			hmpa.put("pageCount",Utils.emptyStrToInteger(pageCount));//一页的行数
			hmpa.put("pageIndex",Utils.emptyStrToInteger(pageIndex));//跳转到的页数
        }else if("Tprofitque".equals(modNum)){
        	// View S filters contracts by signing date; any other view filters shipments by
        	// invoice date and status.
        	String vtopRadio = request.getParameter("vtopRadio");
        	if(vtopRadio == null || vtopRadio.equals("")){
        		vtopRadio = "S";
        	}

        	String bdate = request.getParameter("bdate");
			if(bdate == null){
				bdate = "";
			}else{
				bdate = bdate.trim();
			}

			EntUsrSesBean entUsrSes = new EntUsrSesBean();
			String edate = request.getParameter("edate");
			if(edate == null){
				edate = "";
			}else{
				edate = edate.trim();
			}
			String signingbdate = request.getParameter("signingbdate");
			if (signingbdate == null){
				signingbdate = "";
			}else {
				signingbdate = signingbdate.trim();
			}
			String signingedate = request.getParameter("signingedate");
			if (signingedate == null){
				signingedate = "";
			}else {
				signingedate = signingedate.trim();
			}
			String  exportBdate  = request.getParameter("exportBdate");
			if (exportBdate == null){
				exportBdate = "";
			}else {
				exportBdate = exportBdate.trim();
			}
			String  exportEdate  = request.getParameter("exportEdate");
			if (exportEdate == null){
				exportEdate = "";
			}else {
				exportEdate = exportEdate.trim();
			}
			String  compnam  = request.getParameter("compnam");
			if (compnam == null){
				compnam = "";
			}

			// This module reads its page values from pCount and pageNow, defaulting to 100 rows on
			// page 1.
			String pageCount = request.getParameter("pCount");
			if(pageCount == null){
              pageCount = "100";
			}
			String pageIndex = request.getParameter("pageNow");
			if(pageIndex == null){
              pageIndex = "1";
			}
			hmpa.put("pageCount",Utils.emptyStrToInteger(pageCount));//一页的行数
			hmpa.put("pageIndex",Utils.emptyStrToInteger(pageIndex));//跳转到的页数
			// strwhere is rebuilt from scratch here, discarding the request's strwhere for this
			// module.
			strwhere = "";
			//用戶名稱
	        if(usr_id == null){
	        	usr_id = "";
	        }
	        String stfnam = (String) session.getAttribute("stfnam");
	        if (stfnam == null) {
	        	stfnam = "";
	        }
	        String stfcod = (String) session.getAttribute("stfcod");
	        if (stfcod == null) {
	          stfcod = "";
	        }
			shipmentnum = request.getParameter("shipmentnum");
			if(shipmentnum == null){
	        	shipmentnum = "";
	        }
			hmpa.put("shipmentnum",shipmentnum);//出货单号
			hmpa.put("billno",shipmentnum);//出货单号
			hmpa.put("tenantID",tenantID);
			hmpa.put("usr_id",usr_id);
			hmpa.put("stfnam",stfnam);
			hmpa.put("stfcod",stfcod);
			String stfnum = request.getParameter("stfnum");//業務代號
			String documentMaker = request.getParameter("documentMaker");//單證

			if(stfnum==null||stfnum.equals(""))	stfnum="";
			stfnum = stfnum.trim();
			// In view S the staff number is first converted to a user id and matched on c_stfnum.
			// Other views match c_conStfnum with the number as given.
			if(stfnum != null && !stfnum.equals("") && !stfnum.equals("null")){
				if("S".equals(vtopRadio)){
					stfnum=entUsrSes.getUserIDByStfnum((String)session.getAttribute("CST_ID"), stfnum);//工号转userid

					strwhere =	" sh.c_stfnum = '"+escapeSqlLiteral(stfnum)+"'";
				}else{

					strwhere =	" sh.c_conStfnum = '"+escapeSqlLiteral(stfnum)+"' ";
				}
			}else {
				stfnum="";
			}
			// The document-maker filter applies only outside view S, after converting the number
			// to a user id.
			if(!"S".equals(vtopRadio)){
				if(documentMaker !=null && !documentMaker.equals("")){
					documentMaker=entUsrSes.getUserIDByStfnum((String)session.getAttribute("CST_ID"), documentMaker);
					// Each clause is prefixed with and only when strwhere already holds a
					// condition; the same pattern repeats for every filter below.
					if(!strwhere.equals("")){
						strwhere = strwhere+" and sh.c_stfnum = '"+escapeSqlLiteral(documentMaker)+"' ";
					}else{
						strwhere = strwhere+" sh.c_stfnum = '"+escapeSqlLiteral(documentMaker)+"' ";
					}
				}else {
					documentMaker="";
				}
			}
	        String salecontracstatus = request.getParameter("salecontracstatus");
			if(salecontracstatus != null && !salecontracstatus.equals("")){
				if(!strwhere.equals("")){
					strwhere +=" and sh.c_status = '"+escapeSqlLiteral(salecontracstatus)+"'";
				}else{
					strwhere +=" sh.c_status = '"+escapeSqlLiteral(salecontracstatus)+"'";
		 		}
			}

			String gesnam = request.getParameter("gesnam");
			if(gesnam == null){
				gesnam = "";
			}
			gesnam = gesnam.trim();

			String gesnum = request.getParameter("gesnum");
			if(gesnum == null){
				gesnum = "";
			}
			gesnum = gesnum.trim();

			// An exact customer number takes precedence over a partial customer-name match.
			if(!gesnum.equals("")){
				if(!strwhere.equals("")){
					strwhere += " and sh.c_gesnum='"+escapeSqlLiteral(gesnum)+"'";
				}else{
					strwhere += "  sh.c_gesnum='"+escapeSqlLiteral(gesnum)+"'";
				}
			}else if(!gesnam.equals("")){
				if(!strwhere.equals("")){
					strwhere += " and sh.c_gesnam like '%"+escapeSqlLiteral(gesnam)+"%'";
				}else{
					strwhere += " sh.c_gesnam like '%"+escapeSqlLiteral(gesnam)+"%'";
				}
			}
			String stat = request.getParameter("status");
			if(stat == null){
				stat = "";
			}
			stat = stat.trim();
			// Status rules apply only outside view S. The combined codes 38, 7B and 9C map to
			// pairs of statuses, isentry means booked to account, and an empty status excludes
			// status 0.
			if(!vtopRadio.equals("S")){
				if(!strwhere.equals("")){
					if(!"".equals(gesnam)){
						if(!"".equals(stat)){
							if("38".equals(stat)){
								if(!"".equals(gesnum)) strwhere+=" and lower(isnull(sh.c_gesnum,'')) = lower('"+escapeSqlLiteral(gesnum)+"') and sh.c_status in ('3','8') ";
								else strwhere+=" and lower(isnull(sh.c_gesnam,'')) like lower('%"+escapeSqlLiteral(gesnam)+"%') and sh.c_status in ('3','8') ";
							}else if("isentry".equals(stat)){
								if(!"".equals(gesnum)) strwhere+=" and lower(isnull(sh.c_gesnum,'')) = lower('"+escapeSqlLiteral(gesnum)+"') and sh.c_accountentry is not null ";
								else strwhere+=" and lower(isnull(sh.c_gesnam,'')) like lower('%"+escapeSqlLiteral(gesnam)+"%') and sh.c_accountentry is not null ";
							}else{
								if(!"".equals(gesnum)) strwhere+=" and lower(isnull(sh.c_gesnum,'')) = lower('"+escapeSqlLiteral(gesnum)+"') and sh.c_status='"+escapeSqlLiteral(stat)+"' ";
								else strwhere+=" and lower(isnull(sh.c_gesnam,'')) like lower('%"+escapeSqlLiteral(gesnam)+"%') and sh.c_status='"+escapeSqlLiteral(stat)+"' ";
							}
						}else{
							 strwhere+=" and sh.c_status <> '0' ";
						}
					}else{
						if(!"".equals(stat)){
							if("38".equals(stat)){
								strwhere+=" and sh.c_status in ('3','8') ";
							}else if("7B".equals(stat)){
								strwhere+=" and sh.c_status in ('7','B') ";
							}else if("9C".equals(stat)){
								strwhere+=" and sh.c_status in ('9','C') ";
							}else if("isentry".equals(stat)){
								strwhere+=" and sh.c_accountentry is not null ";
							}else{
								strwhere+=" and sh.c_status='"+escapeSqlLiteral(stat)+"' ";
							}
						}else{
							 strwhere+=" and sh.c_status <> '0' ";
						}
					}
				}else{
					if(!"".equals(gesnam)){
						if(!"".equals(stat)){
							if("38".equals(stat)){
								if(!"".equals(gesnum)) strwhere+="  lower(isnull(sh.c_gesnum,'')) = lower('"+escapeSqlLiteral(gesnum)+"') and sh.c_status in ('3','8') ";
								else strwhere+="  lower(isnull(sh.c_gesnam,'')) like lower('%"+escapeSqlLiteral(gesnam)+"%') and sh.c_status in ('3','8') ";
							}else if("isentry".equals(stat)){
								if(!"".equals(gesnum)) strwhere+="  lower(isnull(sh.c_gesnum,'')) = lower('"+escapeSqlLiteral(gesnum)+"') and sh.c_accountentry is not null ";
								else strwhere+="  lower(isnull(sh.c_gesnam,'')) like lower('%"+escapeSqlLiteral(gesnam)+"%') and sh.c_accountentry is not null ";
							}else{
								// With a customer name and an ordinary status on an initially
								// empty filter, rows already booked to account are excluded as
								// well.
								if(!"".equals(gesnum)) strwhere+="  lower(isnull(sh.c_gesnum,'')) = lower('"+escapeSqlLiteral(gesnum)+"') and sh.c_status='"+escapeSqlLiteral(stat)+"' and sh.c_accountentry is null";
								else strwhere+="  lower(isnull(sh.c_gesnam,'')) like lower('%"+escapeSqlLiteral(gesnam)+"%') and sh.c_status='"+escapeSqlLiteral(stat)+"' and sh.c_accountentry is null";
							}
						}else{
							strwhere += "  sh.c_status <> '0' ";
						}
					}else{
						if(!"".equals(stat)){
							if("38".equals(stat)){
								strwhere +="  sh.c_status in ('3','8') ";
							}else if("7B".equals(stat)){
								strwhere +="  sh.c_status in ('7','B') ";
							}else if("9C".equals(stat)){
								strwhere +="  sh.c_status in ('9','C') ";
							}else if("isentry".equals(stat)){
								strwhere +="  sh.c_accountentry is not null ";
							}else{
								strwhere +="  sh.c_status='"+escapeSqlLiteral(stat)+"' and sh.c_accountentry is null";
							}
						}else{
							strwhere +="  sh.c_status <> '0' ";
						}
					}
				}
			}

	        String billnum = request.getParameter("billnum");
			if(billnum != null && !billnum.equals("")){
				// The bill number matches contract numbers in view S and shipment numbers in other
				// views, always as a partial match.
				if(vtopRadio.equals("S")){
					if(!strwhere.equals("")){
						strwhere +=" and sh.c_contractnum like '%"+escapeSqlLiteral(billnum)+"%'";
					}else{
						strwhere +=" sh.c_contractnum like '%"+escapeSqlLiteral(billnum)+"%'";
					}
				}else{
					if(!strwhere.equals("")){
						strwhere +=" and sh.c_shipmentnum like '%"+escapeSqlLiteral(billnum)+"%'";
					}else{
						strwhere +=" sh.c_shipmentnum like '%"+escapeSqlLiteral(billnum)+"%'";
					}
				}
			}else{
				billnum = "";
			}

			//相歸情況(assessmentstat)
			String assessmentstat = request.getParameter("assessmentstat");
			if(assessmentstat == null){
				assessmentstat = "";
			}
			// In view S, 1 keeps rows with a non-empty c_ex101 and any other value keeps rows
			// where it is empty.
			if(vtopRadio.equals("S")&& !"".equals(assessmentstat)){
				if(!strwhere.equals("")){
					if( assessmentstat.equals("1") ){
						strwhere+=" and isnull(sh.c_ex101,'')<>'' ";
					}else{
						strwhere+=" and isnull(sh.c_ex101,'')='' ";
					}
				}else{
					if( assessmentstat.equals("1") ){
						strwhere+=" isnull(sh.c_ex101,'')<>'' ";
					}else{
						strwhere+=" isnull(sh.c_ex101,'')='' ";
					}
				}
			}

			//相歸月份(assessmentmonths)
			String assessmentmonths = request.getParameter("assessmentmonths");
			if(assessmentmonths == null){
				assessmentmonths = "";
			}

			// A given month in view S must equal c_ex101 exactly.
			if(vtopRadio.equals("S")&& !"".equals(assessmentmonths) && !"".equals(assessmentmonths)){
				if(!strwhere.equals("")){
					strwhere+=" and isnull(sh.c_ex101,'') = '"+escapeSqlLiteral(assessmentmonths)+"' ";
				}else{
					strwhere+=" isnull(sh.c_ex101,'') = '"+escapeSqlLiteral(assessmentmonths)+"' ";
				}
			}

			//开票公司
			if (StringUtils.isNotBlank(compnam)) {
				if (!strwhere.equals("")) {
					strwhere += " and (select tb.c_compnum from tbt_exportincinfo as tb where tb.c_compnum=sh.c_compnum) like '%"+escapeSqlLiteral(compnam)+"%'";
				}else {
  					strwhere += " (select tb.c_compnum from tbt_exportincinfo as tb where tb.c_compnum=sh.c_compnum) like '%"+escapeSqlLiteral(compnam)+"%'";
				}
			}

			// The final fragment starts with and and ends with an ORDER BY. Rows with the
			// placeholder date are always included. Example in view S with only a customer: and
			// sh.c_gesnum='…' and (sh.c_subdate between … or sh.c_subdate= the placeholder) order
			// by c_subdate desc, sh.c_contractnum.
			if(vtopRadio.equals("S")){
				if(!strwhere.equals("")){
					strwhere = " and" + strwhere +" and (sh.c_subdate between '"+escapeSqlLiteral(bdate)+"' and '"+escapeSqlLiteral(edate)+"' or sh.c_subdate='1900-01-01') order by c_subdate desc, sh.c_contractnum ";
				}else{
					strwhere = " and (sh.c_subdate between '"+escapeSqlLiteral(bdate)+"' and '"+escapeSqlLiteral(edate)+"' or sh.c_subdate='1900-01-01') order by c_subdate desc, sh.c_contractnum ";
				}
			}else{
				String da = "";
				// Outside view S, the signing range filters c_accountentry and the export range
				// filters c_exportdate. Each applies only when both of its ends are given.
				if (!"".equals(signingbdate) && !"".equals(signingedate)){
					da = " and (sh.c_accountentry between '"+escapeSqlLiteral(signingbdate)+"' and '"+escapeSqlLiteral(signingedate)+"' )";
				}
				String tt="";
				if (!"".equals(exportBdate) && !"".equals(exportEdate)){
					tt = " and sh.c_exportdate between '"+escapeSqlLiteral(exportBdate)+"' and '"+escapeSqlLiteral(exportEdate)+"' ";
				}
				if(!strwhere.equals("")){
					strwhere = " and"+strwhere+da+" and (sh.c_inovicedate between '"+escapeSqlLiteral(bdate)+"' and '"+escapeSqlLiteral(edate)+"' or sh.c_inovicedate='1900-01-01') "+tt+" order by sh.c_exportdate desc ,sh.c_shipmentnum ";
				}else{
					strwhere = da + " and (sh.c_inovicedate between '"+escapeSqlLiteral(bdate)+"' and '"+escapeSqlLiteral(edate)+"' or sh.c_inovicedate='1900-01-01') "+tt+" order by sh.c_exportdate desc ,sh.c_shipmentnum ";
				}
			}
			hmpa.put("vtopRadio",vtopRadio);
			hmpa.put("strwhere",strwhere);//查询条件
			hmpa.put("bdate",bdate);//修改的起始日期
			hmpa.put("edate",edate);//修改的结束日期
			// Only view C also passes the customer name and bill number separately.
			if("C".equals(vtopRadio)){
				hmpa.put("gesnam",gesnam);//客户名称
				hmpa.put("contractnum",billnum);//单号
			}
        }else if("STKPAYF".equals(modNum) || "STKPAYP".equals(modNum)){
			// Only the cheque number is needed; the data-source dispatch then picks payee or payer
			// mode from modNum.
			String checknum = request.getParameter("checknum") == null ? "" : request.getParameter("checknum").trim();
			hmpa.put("checknum", checknum);
        }else if("ChRegister".equals(modNum)){
			String bdate = request.getParameter("bdate");
			if(bdate == null){
				bdate = "";
			}else{
				bdate = bdate.trim();
			}
			String edate = request.getParameter("edate");
			if(edate == null){
				edate = "";
			}else{
				edate = edate.trim();
			}

			String status = request.getParameter("status");
			if(status == null){
				status = "";
			}else{
				status = status.trim();
			}

			String helpmark = request.getParameter("helpmark");
			if(helpmark == null){
				helpmark = "";
			}else{
				helpmark = helpmark.trim();
			}

			String sortflag = request.getParameter("sortflag");
			if(sortflag == null){
				sortflag = "";
			}else{
				sortflag = sortflag.trim();
			}

			String datestart = request.getParameter("datestart");
			if(datestart == null){
				datestart = "";
			}else{
				datestart = datestart.trim();
			}

			String subnam = request.getParameter("subnam");
			if(subnam == null){
				subnam = "";
			}else{
				subnam = subnam.trim();
			}

			String expenditure = request.getParameter("expenditure");
			if(expenditure == null){
				expenditure = "";
			}else{
				expenditure = expenditure.trim();
			}

			String memopayer = request.getParameter("memopayer");
			if(memopayer == null){
				memopayer = "";
			}else{
				memopayer = memopayer.trim();
			}

			String isAll = request.getParameter("isAll");
			if(isAll == null){
				isAll = "";
			}else{
				isAll = isAll.trim();
			}

			// Unlike the other values, the bill number is stored without trimming.
			String billno = request.getParameter("billno");
			if(billno == null){
				billno = "";
			}

			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "";
			}else{
				pageCount = pageCount.trim();
			}

			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
				pageIndex = "";
			}else{
				pageIndex = pageIndex.trim();
			}
			hmpa.put("tenantID", tenantID);//租户号
			hmpa.put("billno", billno);
			hmpa.put("pageCount", pageCount);//每页条数
			hmpa.put("pageIndex", pageIndex);//跳转页数
			hmpa.put("usr_id", usr_id);
			hmpa.put("bdate", bdate);//开始日期
			hmpa.put("edate", edate);//结束日期
			hmpa.put("status", status);//状态
			hmpa.put("helpmark", helpmark);//备注
			hmpa.put("sortflag", sortflag);
			hmpa.put("datestart", datestart);
			hmpa.put("subnam", subnam);
			hmpa.put("expenditure", expenditure);
			hmpa.put("memopayer", memopayer);
			hmpa.put("isAll", isAll);
		}else if ("CONTSHID_mod".equals(modNum)){
			usr_id=Utils.nullToSpace(usr_id);
			String usrName = (String) session.getAttribute("usrnam");
			usrName=Utils.nullToSpace(usrName);
			String bdate = request.getParameter("bdate");
			String edate = request.getParameter("edate");
			String stfnum = request.getParameter("stfnum");
			String gesnam = request.getParameter("gesnam");
			String gescod = request.getParameter("gescod");
			String regnum = request.getParameter("regnum");
			String productid= request.getParameter("productid");
			String contractnum = request.getParameter("contractnum");
			String chk1 = request.getParameter("chk1");
			String standard=request.getParameter("standard");
			if(standard ==null ) standard="";
			String instandard = request.getParameter("instandard");
			instandard=Utils.nullToSpace(instandard);
			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"20":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null?"1":request.getParameter("pageIndex").trim());

			String exportbdate = request.getParameter("exportbdate");	// 出货日期起始日
			String exportedate = request.getParameter("exportedate");	// 出货日期结束日
			String type= request.getParameter("type");	// 业务类型
			if(stfnum!=null&&!stfnum.equals("")){
			stfnum=stfnum.trim();
			 }else{
			  stfnum="";
			 }

			String strorder = request.getParameter("strorder");
		   	String colid = request.getParameter("colid");
			// The tenant stored for this module is the fixed value DBA, not the session tenant.
			hmpa.put("tenantID", "DBA");//租户号				 
			hmpa.put("usr_id", usr_id); //用戶工號 
			hmpa.put("usrName", usrName); //用戶名稱 
			hmpa.put("bdate", bdate);//合同日期開始
			hmpa.put("edate", edate);//合同日期結束
			hmpa.put("stfnum", stfnum);//業務
			hmpa.put("gesnam", gesnam);//客戶名稱
			hmpa.put("gescod", gescod);//客戶編號
			hmpa.put("regnum", regnum);//負責人
			hmpa.put("productid", productid);//產品類型
			hmpa.put("contractnum", contractnum);//制造商合同
			hmpa.put("shipmentnum", shipmentnum);//客戶合同
			hmpa.put("chk1", chk1);//覆選标志位
			hmpa.put("standard", instandard);//型號
			hmpa.put("pageCount",pageCount+"");//一页的行数
            hmpa.put("pageIndex",pageIndex+"");//跳转到的页数
            hmpa.put("colid",colid);
			hmpa.put("strorder",strorder);
			hmpa.put("exportbdate",exportbdate);//出貨日期起始
			hmpa.put("exportedate",exportedate);//出貨日期終止
			hmpa.put("type", type);//業務類型
		} else if ("BOOKSAP4".equals(modNum)){
			// Missing values become empty strings. The filters are nested in their own map under
			// the key map, which the BOOKSAP4 data-source branch unwraps.
			usr_id=Utils.nullToSpace(usr_id);
			String stat = request.getParameter("stat");
			if(stat==null) stat="";
			String bdate = request.getParameter("bdate");
			if(bdate==null) bdate="";
			String edate = request.getParameter("edate");
			if(edate==null) edate="";
			String helpmark = request.getParameter("helpmark");
			if(helpmark==null) helpmark="";
			String helpmarkd = request.getParameter("helpmarkd");
			if(helpmarkd==null) helpmarkd="";
			String contractnum = request.getParameter("contractnum");
			if(contractnum==null) contractnum="";
			String stfnum = request.getParameter("stfnum");
			if(stfnum==null) stfnum="";
			String root = request.getParameter("root");
			if(root==null) root="";
			String dzynum = request.getParameter("dzynum");
			if(dzynum==null) dzynum="";
			String colid = request.getParameter("colid");
			if(colid==null) colid="";
			String sort = request.getParameter("sort");
			if(sort==null) sort="";
			String compnum = request.getParameter("compnum");// 公司全称
			if(compnum==null) compnum="";
			String deptid = request.getParameter("deptid");//部門
			if(deptid==null) deptid="";
			// Default page size is 50; both page values are stored as integers.
			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"50":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

			HashMap hmm = new HashMap();
			hmm.put("tenantID","DBA");
			hmm.put("usr_id",usr_id);
			hmm.put("stat",stat);
			hmm.put("bdate",bdate);
			hmm.put("edate",edate);
			hmm.put("helpmark",helpmark);
			hmm.put("helpmarkd",helpmarkd);
			hmm.put("contractnum",contractnum);
			hmm.put("stfnum",stfnum);
			hmm.put("dzynum",dzynum);
			hmm.put("colid",colid);
			hmm.put("sort",sort);
			hmm.put("pageCount",pageCount);
            hmm.put("pageIndex",pageIndex);
			hmm.put("compnum",compnum);
			hmm.put("deptid",deptid);
			hmpa.put("map",hmm);

		} else if ("BOOKSAP3".equals(modNum)){
			usr_id=Utils.nullToSpace(usr_id);
			String opertype = request.getParameter("opertype");
			if(opertype==null) opertype="";
			else opertype=opertype.trim();
			String gesnam = request.getParameter("gesnam");
			if(gesnam==null) gesnam="";
			else gesnam=gesnam.trim();
			String contractnum= request.getParameter("contractnum");
			if(contractnum==null) contractnum="";
			else contractnum=contractnum.trim();
			String ex1= request.getParameter("ex1");
			if(ex1==null) ex1="";
			else ex1=ex1.trim();
			String bdate = request.getParameter("bdate");
			if(bdate==null) bdate="";
			else bdate=bdate.trim();
			String edate = request.getParameter("edate");
			if(edate==null) edate="";
			else edate=edate.trim();
			String root = request.getParameter("root");
			if(root==null) root="";
			else root=root.trim();
			String stat = request.getParameter("stat");
			if(stat==null) stat="";
			else stat=stat.trim();
			String helpmark = request.getParameter("helpmark");
			if(helpmark==null) helpmark="";
			else helpmark=helpmark.trim();
			String helpmarkd = request.getParameter("helpmarkd");
			if(helpmarkd==null) helpmarkd="";
			else helpmarkd=helpmarkd.trim();
			String gesnum = request.getParameter("gesnum");
			if(gesnum==null) gesnum="";
			else gesnum=gesnum.trim();
			String stfnum = request.getParameter("stfnum");
			if(stfnum==null) stfnum="";
			else stfnum=stfnum.trim();
			String dzynum = request.getParameter("dzynum");
			if(dzynum==null) dzynum="";
			else dzynum=dzynum.trim();
			String v_colId = request.getParameter("v_colId");//排序欄位
			if(v_colId==null) v_colId="";
			else v_colId=v_colId.trim();
			String v_strorder = request.getParameter("v_strorder");//排序方式 正逆序
			if(v_strorder==null) v_strorder="";
			else v_strorder=v_strorder.trim();
			// Default page size is 20. The sort column and direction are read from v_colId and
			// v_strorder and stored as colid and sort.
			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"20":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());
			hmpa.put("tenantID","DBA");
			hmpa.put("usr_id",usr_id);
			hmpa.put("shipmentnum",shipmentnum);
			hmpa.put("opertype",opertype);
			hmpa.put("gesnam",gesnam);
			hmpa.put("contractnum",contractnum);
			hmpa.put("ex1",ex1);
			hmpa.put("bdate",bdate);
			hmpa.put("edate",edate);
			hmpa.put("root",root);
			hmpa.put("stat",stat);
			hmpa.put("helpmark",helpmark);
			hmpa.put("helpmarkd",helpmarkd);
			hmpa.put("gesnum",gesnum);
			hmpa.put("stfnum",stfnum);
			hmpa.put("dzynum",dzynum);
			hmpa.put("colid",v_colId);
			hmpa.put("sort",v_strorder);
			hmpa.put("pageCount",pageCount);
			hmpa.put("pageIndex",pageIndex);
		}else if ("RECEIVABLES".equals(modNum)){
			// The receivables branch reads all of its filters itself, so only the request object
			// is passed on.
			hmpa.put("request",request);
        }else if ("T0115PRINT".equals(modNum)){
			String colid = request.getParameter("colid");
			if(colid == null )
			{
				colid = "";
			}
			String stat = request.getParameter("stat");
		    if(stat == null)
		    {
		  	  stat = "";
		    }
		    String bdate = request.getParameter("bdate");
		    if(bdate == null)
		    {
			    bdate = "";
		    }
		    String edate = request.getParameter("edate");
		    if(edate == null)
		    {
			   edate = "";
		    }
		  	// modNum is reread from the same request parameter, and an empty default replaces
		  	// null.
		  	modNum = request.getParameter("modNum");
		   	if(modNum == null)
		   	{
		   		modNum = "";
		    }
		  	String splnam = request.getParameter("splnam");
		    if(splnam == null)
		    {
		  	  splnam = "";
		    }
		    String datetype = request.getParameter("datetype");
			 if(datetype == null)
			{
			  datetype = "";
			}
			String splnum = request.getParameter("splnum");
		    if(splnum == null)
			{
		  	   splnum = "";
		    }
		    String contractnum = request.getParameter("contractnum");
		    if(contractnum == null)
		    {
		  	  contractnum = "";
		    }
		    
		    String exenum  = request.getParameter("exenum");//汇率
			if(exenum == null){
				exenum = "";
			}
			
			String followman = request.getParameter("followman");
			if(followman == null){
			  followman = "";
			}
			 
			String helpmark = request.getParameter("helpmark");//备注
		    if(helpmark==null) helpmark="";
			
			String helpmarkd = request.getParameter("helpmarkd");//备注
		    if(helpmarkd==null) helpmarkd="";

		    // Page values stay as strings here; getPrintData parses them with Integer.parseInt.
		    String pageCount = request.getParameter("pageCount") == null? "50":request.getParameter("pageCount").trim();
		    String pageIndex = request.getParameter("pageIndex") == null ? "1":request.getParameter("pageIndex").trim();
		    String colname = request.getParameter("colname") ;
		    if(colname == null)
		    {
		  	  colname = "";
		    }
		    String strorder = request.getParameter("strorder");
			if(strorder == null)
			{
		    	strorder = "";
			}
		    String usrnam = (String)session.getAttribute("usrnam");
		    usrnam = usrnam == null ? "" : usrnam.trim();
			String opernum = (String)session.getAttribute("stfcod");
			opernum = opernum == null ? "" : opernum.trim();
			
		    hmpa.put("stat", stat);//状态
			hmpa.put("colid", colid);
			hmpa.put("bdate", bdate);//修改的起始日期
			hmpa.put("edate", edate);//修改的结束日期
			hmpa.put("modNum", modNum);
			hmpa.put("splnam", splnam);//供应商名称
		    hmpa.put("datetype", datetype);//日期类型
			hmpa.put("splnum", splnum);//供应商编码
			hmpa.put("contractnum", contractnum);//制造商合同
			hmpa.put("exenum",exenum);//汇率
			hmpa.put("followman",followman);//跟单员
			hmpa.put("helpmark",helpmark);//备注
			hmpa.put("helpmarkd",helpmarkd);//内容备注
			hmpa.put("pageCount", pageCount);
		    hmpa.put("pageIndex", pageIndex);
		    hmpa.put("colname", colname);
		    hmpa.put("strorder", strorder);
		    hmpa.put("usrnam", usrnam);
		    hmpa.put("opernum", opernum);
		    hmpa.put("tenantID", tenantID);
		    hmpa.put("usr_id", usr_id);
        }else if("PurchaseC".equals(modNum)){
			// Every missing value defaults to an empty string before being stored for the purchase
			// list.
			String dbURL = request.getParameter("dbURL");//dbURL
			if(dbURL == null){
				dbURL = "";
			}

			String mununum = request.getParameter("mununum");//制造商
			if(mununum == null){
				mununum = "";
			}

			String bdate = request.getParameter("bdate");//修改的起始日期
			if(bdate == null){
				bdate = "";
			}

			String edate = request.getParameter("edate");//修改的结束日期
			if(edate == null){
				edate = "";
			}

			String contractnum = request.getParameter("contractnum");//制造商合同
			if(contractnum == null){
				contractnum = "";
			}

			String splnum = request.getParameter("splnum");//供应商编码
			if(splnum == null){
				splnum = "";
			}

			String stfnum = request.getParameter("stfnum");//业务员
			if(stfnum == null){
				stfnum = "";
			}

			String opernum = request.getParameter("opernum");//员工编号
			if(opernum == null){
				opernum = "";
			}

			String usrnam = request.getParameter("usrnam");
			if(usrnam == null){
				usrnam = "";
			}

			String ordernum = request.getParameter("ordernum");
			if(ordernum == null){
				ordernum = "";
			}

			hmpa.put("dbURL",dbURL);
			hmpa.put("mununum",mununum);//制造商
			hmpa.put("bdate",bdate);//修改的起始日期
			hmpa.put("edate",edate);//修改的结束日期
			hmpa.put("contractnum",contractnum);//制造商合同
			hmpa.put("stfnum",stfnum);//业务员
			hmpa.put("opernum",opernum);
			hmpa.put("splnum",splnum);//供应商编号
			hmpa.put("usrnam",usrnam);
			hmpa.put("ordernum",ordernum);
			hmpa.put("usr_id",usr_id);//登陆用户ID	
        }else if("FINDPAY".equals(modNum)){
        	//获取参数
			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "";
			}
			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
              pageIndex = "";
			}
			String bdate = request.getParameter("bdate");//开始日期
			if(bdate == null){
              bdate = "";
			}
			String edate = request.getParameter("edate");//结束日期
			if(edate == null){
              edate = "";
			}
			String splcontrolflag = request.getParameter("splcontrolflag");//逐单回签
			if(splcontrolflag == null){
              splcontrolflag = "";
			}
			String splnum = request.getParameter("splnum");//开票抬头
			if(splnum == null){
              splnum = "";
			}
			String opernam = request.getParameter("opernam");//经办人
			if(opernam == null){
              opernam = "";
			}
			String compnum = request.getParameter("compnum");//公司truename
			if(compnum == null){
              compnum = "";
			}
			String helpmark = request.getParameter("helpmark");//备注
			if(helpmark == null){
				helpmark = "";
			}
			String check = request.getParameter("check");//勾选 勾选逐单回签标志位
			if(check == null){
				check = "";
			}
			// Page values may be empty strings; the FINDPAY data-source branch ignores them and
			// uses its own fixed page size.
			hmpa.put("pageCount",pageCount);//每页条数
			hmpa.put("pageIndex",pageIndex);//当前页
			hmpa.put("bdate", bdate);//开始日期
			hmpa.put("edate", edate);//结束日期
			hmpa.put("splcontrolflag", splcontrolflag);
			hmpa.put("opernam", opernam);//经办人
			hmpa.put("compnum", compnum);//公司
			hmpa.put("splnum", splnum);//供应商编号
			hmpa.put("helpmark", helpmark);
			hmpa.put("check", check);
			hmpa.put("usr_id", usr_id);//登陆用户ID
        }else if ("FINDPAY2".equals(modNum)){
        	//获取参数
			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "";
			}
			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
              pageIndex = "";
			}
			String bdate = request.getParameter("bdate");//开始日期
			if(bdate == null){
              bdate = "";
			}
			String edate = request.getParameter("edate");//结束日期
			if(edate == null){
              edate = "";
			}
			String splcontrolflag = request.getParameter("splcontrolflag");
			if(splcontrolflag == null){
              splcontrolflag = "";
			}
			String opernam = request.getParameter("opernam");//经办人
			if(opernam == null){
              opernam = "";
			}
			hmpa.put("pageCount",pageCount);//每页条数
			hmpa.put("pageIndex",pageIndex);//当前页
			hmpa.put("bdate", bdate);//开始日期
			hmpa.put("edate", edate);//结束日期
			hmpa.put("splcontrolflag", splcontrolflag);
			hmpa.put("opernam", opernam);//经办人
			hmpa.put("usr_id", usr_id);//登陆用户ID
        }else if("GrossProfi".equals(modNum)) {//毛利核算
            String stfnam = (String) session.getAttribute("stfnam");
            if (stfnam == null) {
              stfnam = "";
            }
            String stfcod = (String) session.getAttribute("stfcod");
            if (stfcod == null) {
              stfcod = "";
            }
            String pageCount = request.getParameter("pageCount");
            if(pageCount == null){
              pageCount = "20";
            }
            String pageIndex = request.getParameter("pageIndex");
            if(pageIndex == null){
              pageIndex = "1";
            }
            //合同日期起始
            String bdate = request.getParameter("bdate");
            if(bdate == null){
              bdate = "";
            }else{
              bdate = bdate.trim();
            }
            //合同日期结束
            String edate = request.getParameter("edate");
            if(edate == null){
              edate = "";
            }else{
              edate = edate.trim();
            }

			String stanam = request.getParameter("stanam");//员工名称
			if(stanam == null || stanam.equals("")){
				stanam = "";
			}

			// strwhere starts from the request's fragment, or empty text, followed by a staff-name
			// partial match that is always added, even when the name is empty.
			strwhere = Utils.nullToSpace(strwhere) + " and  tbt_salecontracth.c_stfnam like '%" + Utils.pasteStr(stanam) + "%'" ;//员工名称

			if(!bdate.equals("") && !edate.equals("")){
				strwhere += " and (tbt_salecontracth.c_subdate between '" + Utils.pasteStr(bdate) +"' and '"+ Utils.pasteStr(edate) + "')";//合同日期范围
			}

			String contractnum = request.getParameter("contractnum");
			if(contractnum == null || contractnum.equals("")){
			  contractnum = "";
			}
			if(!contractnum.equals("")){//如果查询条件中输入合同号
			  strwhere += " and upper(tbt_salecontracth.c_contractnum) like upper('%" + Utils.pasteStr(contractnum) + "%')";//合同号
			}

			String contractStu = request.getParameter("contractStu");//合同状态
			if(contractStu == null){
			  contractStu = "";
			}
			// Contract status 1 gives statuses 2 and 6, 2 gives 2, 5 and 6, and 3 gives 5; any
			// other value adds no filter.
			if(contractStu.equals("1")){
			  strwhere += " and  tbt_salecontracth.c_status in( '2','6') ";
			}else if(contractStu.equals("2")){
			  strwhere += " and tbt_salecontracth.c_status in( '2','5','6') ";
			}else if(contractStu.equals("3")){
			  strwhere += " and tbt_salecontracth.c_status in( '5') ";
			}
			// The fragment ends with an ORDER BY, so the bean must not append further conditions
			// after it.
			strwhere += " order by tbt_salecontracth.c_subdate desc,tbt_salecontracth.c_contractnum asc";//排序规则
          
			hmpa.put("tenantID", tenantID);
			hmpa.put("usr_id", usr_id);
			hmpa.put("stfnam", stfnam);//用户名称
			hmpa.put("stfcod", stfcod);//员工编号
			hmpa.put("billno", shipmentnum);//出货单号
			hmpa.put("shipmentnum", shipmentnum);//出货单号
			hmpa.put("pageIndex",pageIndex);//当前页
			hmpa.put("pageCount",pageCount);//每页条数
			hmpa.put("strwhere",strwhere);//查询条件
          }else if ("shipmentAccount".equals(modNum)){
			// This module reads lower-case pagecount and pageindex, defaulting to 20 and 1.
			int pageCount =Integer.parseInt( request.getParameter("pagecount")==null?"20":request.getParameter("pagecount"));
			int pageIndex = Integer.parseInt(request.getParameter("pageindex")==null?"1":request.getParameter("pageindex"));
			// The language option is read for tenant DBA and the given user id.
			String language=optSesEJB.getOptUsrSet("DBA", usr_id, "LANGUAGEFLG");// 抓取用户语言
			// The raw shipment number parameter is what gets stored below, possibly null.
			String ship = request.getParameter("shipmentnum");
			shipmentnum=Utils.nullToSpace(shipmentnum);
			String bdate = request.getParameter("bdate");
			bdate=Utils.nullToSpace(bdate);
			String edate = request.getParameter("edate");
			edate=Utils.nullToSpace(edate);
			String contractnum = request.getParameter("contractnum");
			contractnum=Utils.nullToSpace(contractnum);
			String loosedate = request.getParameter("loosedate");
			loosedate=Utils.nullToSpace(loosedate);
			String loosedateEnd = request.getParameter("loosedateEnd");
			loosedateEnd=Utils.nullToSpace(loosedateEnd);
			String ordnum = request.getParameter("ordnum");
			ordnum=Utils.nullToSpace(ordnum);
			String splnam = request.getParameter("splnam");
			splnam=Utils.nullToSpace(splnam);
			String gesnam = request.getParameter("gesnam");
			gesnam=Utils.nullToSpace(gesnam);
			String clsnam = request.getParameter("clsnam");
			clsnam=Utils.nullToSpace(clsnam);
			String c_ex32 = request.getParameter("c_ex32");
			c_ex32=Utils.nullToSpace(c_ex32);
			String c_ex33 = request.getParameter("c_ex33");
			c_ex33=Utils.nullToSpace(c_ex33);
			
			String strorder = request.getParameter("strorder");//获取排序规则
			strorder=Utils.nullToSpace(strorder);

			String colid = request.getParameter("colid");//获取排序字段
			colid=Utils.nullToSpace(colid);
			
			hmpa.put("strorder",strorder);
			hmpa.put("usr_id", usr_id);
			hmpa.put("pageCount", pageCount);
			hmpa.put("pageIndex", pageIndex);
			hmpa.put("language", language);
			hmpa.put("gesnam", gesnam);
			hmpa.put("splnam", splnam);
			hmpa.put("ordnum", ordnum);
			hmpa.put("loosedate", loosedate);
			hmpa.put("loosedateEnd", loosedateEnd);
			hmpa.put("bdate", bdate);
			hmpa.put("edate", edate);
			hmpa.put("shipmentnum", ship);
			hmpa.put("clsnam", clsnam);
			hmpa.put("contractnum", contractnum);
			hmpa.put("c_ex32", c_ex32);
			hmpa.put("c_ex33", c_ex33);
		}else if("Businessaccount".equals(modNum)){//业务分析
			String bdate = request.getParameter("bdate");//合同日期起始
			bdate=Utils.nullToSpace(bdate);
			String edate = request.getParameter("edate");//合同日期结束
			edate=Utils.nullToSpace(edate);
			String stfnum = request.getParameter("stfnum");//用户编号
			stfnum=Utils.nullToSpace(stfnum);
			hmpa.put("tenantID", tenantID);
			hmpa.put("usrid", usr_id);
			hmpa.put("bdate", bdate);//合同日期開始
			hmpa.put("edate", edate);//合同日期結束
			hmpa.put("stfnum", stfnum);
		}else if("stockqry".equals(modNum)){	// 库存查询
			//取出页面参数
			String wahnum = request.getParameter("wahnum");			//仓库
			String goonum = request.getParameter("goonum");	//物料编号
			String goonam = request.getParameter("goonam");			//物料名称
			String limit = request.getParameter("limit");			//低警戒水平
			String disqty = request.getParameter("disqty");			//是否显示0库存
			String splnam = request.getParameter("splnam");			//供应商
			String clsnum = request.getParameter("clsnum");			//产品类型编号
			String clsnam = request.getParameter("clsnam");			//产品类型名称

			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"0":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

			String strorder = request.getParameter("strorder");//获取排序规则
			strorder=Utils.nullToSpace(strorder);

			String colid = request.getParameter("colid");//获取排序字段
			colid=Utils.nullToSpace(colid);

			String vtopRadio = request.getParameter("vtopRadio");	//类别筛选
			vtopRadio=Utils.nullToSpace(vtopRadio);

			String type = request.getParameter("type"); //主信息的库存数量是否包含海外仓库

			String prUIDs = request.getParameter("prUIDs");	//物料编号（多选）
			String vremark = request.getParameter("vremark");

			String ckArr = request.getParameter("ckArr");	//勾选类型

			String searchCust = request.getParameter("searchCust");	//客户化查询
			// Turns a key:value list into JSON text. Example: a:1,b:2 becomes {"a":"1","b":"2"}.
			if (searchCust != null && !searchCust.equals("")) {
				searchCust = searchCust.replace(":", "\":\"");
				searchCust = searchCust.replace(",", "\",\"");
				searchCust = "{\"" + searchCust + "\"}";
			}

			vremark=Utils.nullToSpace(vremark);

			hmpa.put("tenantID", tenantID);			//租户号
			hmpa.put("usr_id", usr_id);				//用户id
			hmpa.put("wahnum", wahnum);				//仓库
			hmpa.put("goonum", goonum);				//物料
			hmpa.put("goonam", goonam);				//物料名
			hmpa.put("limit", limit);				//低警戒水平
			hmpa.put("disqty", disqty);				//是否展示0库存
			hmpa.put("pageCount", pageCount);		//页数
			hmpa.put("pageIndex", pageIndex);		//当前页
			hmpa.put("strorder", strorder);			//排序规则
			hmpa.put("colid", colid);				//页面列ID
			hmpa.put("splnam", splnam);				//供应商名称
			hmpa.put("clsnum", clsnum);				//类别编号
			hmpa.put("clsnam", clsnam);				//类别名称
			hmpa.put("vtopRadio", vtopRadio);		//类别筛选
			hmpa.put("type", type);					//海外仓库
			hmpa.put("prUIDs", prUIDs);				//物料编号（多选）
			hmpa.put("vremark", vremark);			//备注
			hmpa.put("ckArr", ckArr);				//勾选类型
			hmpa.put("searchCust", searchCust);		//客户化查询

		}else if("STORAGE".equals(modNum)){	// 不良品
          UsrPrmSesEJBBean usrPrmSesEJB  = new UsrPrmSesEJBBean();
       		//取参数
			String dspflag = "";
			String splnum = request.getParameter("splnum");
		    splnum = splnum==null ? "" : splnum.trim();
		    String splnam = request.getParameter("splnam");
		    splnam = splnam==null ? "" : splnam.trim();
		    String bdate = request.getParameter("bdate");
		    bdate = bdate==null ? "" : Utils.pasteStr(bdate.trim());
		    String edate = request.getParameter("edate");
		    edate = edate==null ? "" : Utils.pasteStr(edate.trim());

		    String colid = request.getParameter("colid");//获取排序字段
			colid=colid==null?"":colid.trim();
			String strorder = request.getParameter("strorder");//获取排序规则
		    strorder=strorder==null?"":strorder.trim();
		    int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"20":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

		    String usrnam = (String)session.getAttribute("usrnam");
            usrnam = usrnam==null ? "" : usrnam.trim();
			String opernum = (String)session.getAttribute("stfcod");
		    opernum = opernum==null ? "" : opernum.trim();
		    String contractnum = request.getParameter("contractnum") ;
		    contractnum = contractnum==null ? "" : Utils.pasteStr(contractnum.trim());
		    String instocknum = request.getParameter("instocknum");
		    instocknum = instocknum==null ? "" : Utils.pasteStr(instocknum.trim());
		    String helpmark = request.getParameter("helpmark");//备注(ep,so)
		    helpmark = helpmark==null ? "" : Utils.pasteStr(helpmark.trim());

		    String manunum = request.getParameter("manunum");
		    manunum = manunum==null ? "" : Utils.pasteStr(manunum.trim());
		    String goonum = request.getParameter("goonum");
		    goonum = goonum==null ? "" : Utils.pasteStr(goonum.trim());
		    String goonam = request.getParameter("goonam");
		    goonam = goonam==null ? "" : Utils.pasteStr(goonam.trim());
		    String standard = request.getParameter("standard");
		    standard = standard==null ? "" : Utils.pasteStr(standard.trim());

		    String wahnam = request.getParameter("wahnam");
		    wahnam = wahnam==null ? "" : Utils.pasteStr(wahnam.trim());
		    String allsend = request.getParameter("allsend");
		    allsend = allsend==null ? "1" : allsend.trim();

		    String qrbnam = request.getParameter("qrbnam");
		    qrbnam = qrbnam==null ? "0" : qrbnam.trim();

			String helper = request.getParameter("helper");//帮助决策
		    helper = helper==null ? "" : Utils.pasteStr(helper.trim());

		    String searchCust = request.getParameter("searchCust");
		    searchCust = Utils.nullToSpace(searchCust);

          //判断是否为供应商管家
			String flag="N";
			// flag becomes Y when the session user is in the tenant's splcontroller permission
			// list.
			java.util.Vector vv = (Vector)usrPrmSesEJB.getSubPrmGrpOrUsrDtl(tenantID,"splcontroller",new Character('U'));
			if(vv.contains(session.getAttribute("usr_id")))
			{
				flag = "Y";
			}

            // dspflag is never changed from empty here, so only flag decides. Other users are
            // limited to rows they operated.
            if(!"Y".equals(flag) && !dspflag.trim().equals("T")) //不是供应商管家
			{
				if(!"".equals(splnum)){
					// strwhere targets stock-in rows by bill date and strwhere2 targets the second
					// row source by receipt date. Both keep only statuses 2 and 5.
					strwhere  = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else if(!"".equals(splnam)){
					strwhere = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else{
					strwhere = " and sh.c_operator='"+opernum+"'  and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and sh.c_operator='"+opernum+"'  and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
			}else{
				if(!"".equals(splnum)) {
					strwhere  = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%')  and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2  = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%')  and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else if(!"".equals(splnam)){
					strwhere = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else{
					strwhere = " and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
			}

		    // On stock-in rows the order number must match exactly. On the second source it is
		    // matched through the contract numbers of matching orders.
		    if(!"".equals(manunum)){
				strwhere+=" and sh.c_manunum = '"+manunum+"'";
				strwhere2+=" and sh.c_contractnum in (select c_contractnum from tbt_manufactureh manu where manu.c_manunum like '%"+manunum+"%' )";
			}
		    if(!"".equals(contractnum)){
				strwhere+=" and sh.c_manunum = (select top 1 c_manunum from tbt_manufactureh where c_contractnum='"+contractnum+"')";
				strwhere2+=" and sh.c_contractnum = '"+contractnum+"'";
			}
		    if(!"".equals(instocknum)){
				strwhere+=" and sh.c_instocknum like'%"+instocknum+"%'";
				strwhere2+=" and sh.c_machindnum like'%"+instocknum+"%'";
			}
		    // The help mark matches material number, name or specification on the detail lines,
		    // case-insensitively, in each row source.
		    if(!"".equals(helpmark)){
		    	strwhere+=" and sh.c_instocknum in (select c_instocknum  from tbt_instockd where lower(isnull(c_goonum,'')) like lower('%" + helpmark + "%') or lower(isnull(c_goonam,'')) like lower('%" + helpmark + "%')" +
				      " or lower(isnull(c_standard,'')) like lower('%" + helpmark + "%')  )";
		    
		    	strwhere2+=" and sh.c_machindnum in (select c_machindnum  from tbs_machindepotd where lower(isnull(c_goonum,'')) like lower('%" + helpmark + "%') or lower(isnull(c_goonam,'')) like lower('%" + helpmark + "%')" +
					      " or lower(isnull(c_standard,'')) like lower('%" + helpmark + "%')  )";
			}
		    // An exact material number takes precedence over a material-name match.
		    if(!"".equals(goonum)){
				strwhere+=" and sd.c_goonum='"+goonum+"'";
				strwhere2+=" and sd.c_goonum='"+goonum+"'";
			}else if(!"".equals(goonam)){
				strwhere+=" and sd.c_goonam like lower('%"+goonam+"%')";
				strwhere2+=" and sd.c_goonam like lower('%"+goonam+"%')";
			}
		    if(!"".equals(standard)){
				strwhere+=" and sd.c_standard like lower('%"+standard+"%')";
				strwhere2+=" and sd.c_standard like lower('%"+standard+"%')";
			}
			// The helper text is searched as a partial match in the extra columns c_ex31 through
			// c_ex90 of stock-in lines only.
			if (!"".equals(helper)) {
					strwhere += " and ((sd.c_ex31 like '%" + helper
					+ "%') or (sd.c_ex32 like '%" + helper
					+ "%') or (sd.c_ex33 like '%" + helper
					+ "%') or (sd.c_ex34 like '%" + helper
					+ "%') or (sd.c_ex35 like '%" + helper
					+ "%') or (sd.c_ex36 like '%" + helper
					+ "%') or (sd.c_ex37 like '%" + helper
					+ "%') or (sd.c_ex38 like '%" + helper
					+ "%') or (sd.c_ex39 like '%" + helper
					+ "%') or (sd.c_ex40 like '%" + helper
					+ "%') or (sd.c_ex41 like '%" + helper
					+ "%') or (sd.c_ex42 like '%" + helper
					+ "%') or (sd.c_ex43 like '%" + helper
					+ "%') or (sd.c_ex44 like '%" + helper
					+ "%') or (sd.c_ex45 like '%" + helper
					+ "%') or (sd.c_ex46 like '%" + helper
					+ "%') or (sd.c_ex47 like '%" + helper
					+ "%') or (sd.c_ex48 like '%" + helper
					+ "%') or (sd.c_ex49 like '%" + helper
					+ "%') or (sd.c_ex50 like '%" + helper
					+ "%') or (sd.c_ex51 like '%" + helper
					+ "%') or (sd.c_ex52 like '%" + helper
					+ "%') or (sd.c_ex53 like '%" + helper
					+ "%') or (sd.c_ex54 like '%" + helper
					+ "%') or (sd.c_ex55 like '%" + helper
					+ "%') or (sd.c_ex56 like '%" + helper
					+ "%') or (sd.c_ex57 like '%" + helper
					+ "%') or (sd.c_ex58 like '%" + helper
					+ "%') or (sd.c_ex59 like '%" + helper
					+ "%') or (sd.c_ex60 like '%" + helper
					+ "%') or (sd.c_ex61 like '%" + helper
					+ "%') or (sd.c_ex62 like '%" + helper
					+ "%') or (sd.c_ex63 like '%" + helper
					+ "%') or (sd.c_ex64 like '%" + helper
					+ "%') or (sd.c_ex65 like '%" + helper
					+ "%') or (sd.c_ex66 like '%" + helper
					+ "%') or (sd.c_ex67 like '%" + helper
					+ "%') or (sd.c_ex68 like '%" + helper
					+ "%') or (sd.c_ex69 like '%" + helper
					+ "%') or (sd.c_ex70 like '%" + helper
					+ "%') or (sd.c_ex71 like '%" + helper
					+ "%') or (sd.c_ex72 like '%" + helper
					+ "%') or (sd.c_ex73 like '%" + helper
					+ "%') or (sd.c_ex74 like '%" + helper
					+ "%') or (sd.c_ex75 like '%" + helper
					+ "%') or (sd.c_ex76 like '%" + helper
					+ "%') or (sd.c_ex77 like '%" + helper
					+ "%') or (sd.c_ex78 like '%" + helper
					+ "%') or (sd.c_ex79 like '%" + helper
					+ "%') or (sd.c_ex80 like '%" + helper
					+ "%') or (sd.c_ex81 like '%" + helper
					+ "%') or (sd.c_ex82 like '%" + helper
					+ "%') or (sd.c_ex83 like '%" + helper
					+ "%') or (sd.c_ex84 like '%" + helper
					+ "%') or (sd.c_ex85 like '%" + helper
					+ "%') or (sd.c_ex86 like '%" + helper
					+ "%') or (sd.c_ex87 like '%" + helper
					+ "%') or (sd.c_ex88 like '%" + helper
					+ "%') or (sd.c_ex89 like '%" + helper
					+ "%') or (sd.c_ex90 like '%" + helper
					+ "%'))"; 

			}
			// allsend defaults to 1, which keeps only lines whose received quantity differs from
			// the compared quantity.
			if (allsend.equals("1")) {
				strwhere += " and isnull(sd.c_onqty,0)<>isnull(sd.c_otherqty,0)";
				strwhere2 += " and isnull(sd.c_onqty,0)<>isnull(sd.c_qty,0)";
			}
			// Only stock-in bills of type S are listed; the second source gets no bill-type
			// filter.
			strwhere+=" and sh.c_billtype = 'S'";
		    if(!"".equals(wahnam)){
		    	strwhere+=" and lower(wahnam) like lower('%"+wahnam+"%')";
		    	strwhere2+=" and lower(wahnam) like lower('%"+wahnam+"%')";
		    }
			String searchCustWhere = "";
			if (StringUtils.isNotBlank(searchCust)) {
				//遍历JSON参数
				JSONObject jsonObject = new JSONObject(searchCust);
				Iterator iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = (String)iterator.next();
					String value = jsonObject.getString(key);
					searchCustWhere += " and isnull(sd." + columnName(key) + ",'')" + " like '%" + Utils.pasteStr(value) + "%' ";
				}
			}
			strwhere += searchCustWhere;
			// Custom filters name detail columns of stock-in lines only, so the second source is
			// disabled with an always-false condition.
			if (!searchCustWhere.equals("")) {	//条件客户化时不返回发货数据
				strwhere2 = "and 1 != 1";
			}

		  	hmpa.put("strwhere",strwhere);
		  	hmpa.put("tenantID", tenantID);
			hmpa.put("strwhere",strwhere);
			hmpa.put("strwhere2",strwhere2);
			hmpa.put("pageCount", pageCount);		//页数
			hmpa.put("pageIndex", pageIndex);		//当前页
			hmpa.put("colid", colid);				//页面列ID
			hmpa.put("strorder", strorder);			//排序规则
			hmpa.put("qrbnam", qrbnam);

		}else if("OrdTrack".equals(modNum) || "OrdTrackShip".equals(modNum)){

			String bdate =  request.getParameter("bdate");
			if (bdate == null) {
				bdate = "";
			}
			String edate =  request.getParameter("edate");
			if (edate == null) {
				edate = "";
			}
			String contractnum =  request.getParameter("contractnum");
			if (contractnum == null) {
				contractnum = "";
			}

			String trkflag =  request.getParameter("trkflag");//完成标志
			if (trkflag == null) {
				trkflag = "";
			}
			String gesnam =  request.getParameter("gesnam");//客户名称
			if (gesnam == null) {
				gesnam = "";
			}

			String stanam =  request.getParameter("stanam");//负责人
			if (stanam == null) {
				stanam = "";
			}

			String manunum =  request.getParameter("manunum");//生产编号
			if (manunum == null) {
				manunum = "";
			}

			String goonum =  request.getParameter("goonum");//产品型号
			if (goonum == null) {
				goonum = "";
			}

			String goonam = request.getParameter("goonam");//产品型号名称
			if(goonam == null) {
				goonam = "";
			}

			String contractStu =  request.getParameter("contractStu");//合同状态
			if (contractStu == null) {
				contractStu = "";
			}

			String shipflg =  request.getParameter("shipflg");
			if (shipflg == null) {
				shipflg = "";
			}

			String gesnum =  request.getParameter("gesnum");//客户编号
			if (gesnum == null) {
				gesnum = "";
			}

			String splnum =  request.getParameter("splnum");//供应商编号
			if (splnum == null) {
				splnum = "";
			}

			String splnam =  request.getParameter("splnam");//供应商名称
			if (splnam == null) {
				splnam = "";
			}

			String ordernum =  request.getParameter("ordernum");//PO号
			if (ordernum == null) {
				ordernum = "";
			}

			String standard =  request.getParameter("standard");//型号
			if (standard == null) {
				standard = "";
			}

			String instockflg =  request.getParameter("instockflg");//采购入库标志位
			if (instockflg == null) {
				instockflg = "";
			}

			String shipdate =  request.getParameter("shipdate");//出货日期
			if (shipdate == null) {
				shipdate = "";
			}

			String pageCount=request.getParameter("pageCount");
			if(pageCount == null){
				// The tracking export defaults to 5 rows on page 1 when paging values are missing.
				pageCount = "5";
			}
			String pageIndex=request.getParameter("pageIndex");
			if(pageIndex == null){
				pageIndex = "1";
			}

			hmpa.put("pageIndex", pageIndex);
			hmpa.put("pageCount", pageCount);
			hmpa.put("shipdate", shipdate);
			hmpa.put("instockflg", instockflg);
			hmpa.put("shipmentnum", shipmentnum);
			hmpa.put("standard", standard);
			hmpa.put("ordernum", ordernum);
			hmpa.put("splnam", splnam);
			hmpa.put("splnum", splnum);
			hmpa.put("gesnum", gesnum);
			hmpa.put("shipflg", shipflg);
			hmpa.put("contractStu", contractStu);
			hmpa.put("goonam", goonam);
			hmpa.put("goonum", goonum);
			hmpa.put("manunum", manunum);
			hmpa.put("stanam", stanam);
			hmpa.put("gesnam", gesnam);
			hmpa.put("trkflag", trkflag);
			hmpa.put("contractnum", contractnum);
			hmpa.put("edate", edate);
			hmpa.put("bdate", bdate);

		}else if("STOCKPMQRY".equals(modNum)){
			// Only user, staff and shipment values are passed here. The data-source branch parses
			// the remaining filters from strwhere.
			String userId = (String) session.getAttribute("usr_id");
			userId = Utils.nullToSpace(userId);
			String stfnum = (String) session.getAttribute("stfcod");
			stfnum = Utils.nullToSpace(stfnum);
			hmpa.put("tenantID", tenantID);
			hmpa.put("userId", userId);
			hmpa.put("stfnum", stfnum);
			hmpa.put("shipmentnum", shipmentnum);
		}else if("A05CA".equals(modNum)){	//市场分析 创建表单
			String userId = (String) session.getAttribute("usr_id");
			userId = Utils.nullToSpace(userId);
			String asp_cod = session.getAttribute("asp_cod") == null ? "" : session.getAttribute("asp_cod").toString().trim();//获取员工等级
			String modID = Utils.nullToDefault(request.getParameter("modNum"), "modNum");
			String myPageCount = Utils.nullToSpace(request.getParameter("myPageCount"));
			String myPageIndex = Utils.nullToSpace(request.getParameter("myPageIndex"));
			PageControl pagecontrol = new PageControl(asp_cod);
			// Without an explicit page size, the default comes from PageControl for the user's
			// level.
			int pageCount = myPageCount.equals("") ? (pagecontrol.getDefaultPageNum(asp_cod,usr_id)):Integer.parseInt(myPageCount);
			int pageIndex = myPageIndex.equals("") ? 1:Integer.parseInt(myPageIndex);
			String Principal = Utils.nullToSpace(request.getParameter("stfnum_other"));
			String gesjycp = Utils.nullToSpace(request.getParameter("gesjycp"));
			String gesnum = Utils.nullToSpace(request.getParameter("gesnum"));
			String gesnam = Utils.nullToSpace(request.getParameter("gesnam"));
			String XMLStr = Utils.nullToSpace(request.getParameter("XMLStr"));
			String quyu = Utils.nullToSpace(request.getParameter("quyu"));
			String c_reg = Utils.nullToSpace(request.getParameter("c_reg"));
			String begingesdat = Utils.nullToSpace(request.getParameter("begingesdat"));
			String endgesdat = Utils.nullToSpace(request.getParameter("endgesdat"));
			String ly = Utils.nullToSpace(request.getParameter("ly"));
			String khlx = Utils.nullToSpace(request.getParameter("khlx"));
			String colid = Utils.nullToSpace(request.getParameter("colid"));
			String strorder = Utils.nullToSpace(request.getParameter("strorder"));
			
			hmpa.put("tenantID",tenantID);
			hmpa.put("userId", userId);
			hmpa.put("asp_cod",asp_cod);
			hmpa.put("modID",modID);
			hmpa.put("pageCount", pageCount);
			hmpa.put("pageIndex", pageIndex);
			hmpa.put("quyu",quyu);
			hmpa.put("begingesdat",begingesdat);
			hmpa.put("endgesdat",endgesdat);
			hmpa.put("ly",ly);
			hmpa.put("khlx",khlx);
			hmpa.put("c_reg",c_reg);
			hmpa.put("gesnum",gesnum);
			hmpa.put("gesnam",gesnam);
			hmpa.put("XMLStr",XMLStr);
			hmpa.put("gesjycp",gesjycp);
			hmpa.put("Principal",Principal);
			hmpa.put("colid",colid);
			hmpa.put("strorder",strorder);
			
		}else if("tradeGainByCategory_stat".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("usr_id",Utils.nullToSpace((String) session.getAttribute("usr_id")));
			hmpa.put("stfcod",Utils.nullToSpace((String) session.getAttribute("stfcod")));
			hmpa.put("vtopRadio",Utils.nullToSpace(request.getParameter("vtopRadio")));
			// This and the following statement modules read page values from pCount and pageNow.
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	//销售
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("stfnum", Utils.nullToSpace(request.getParameter("stfnum")));
			hmpa.put("gesnum", Utils.nullToSpace(request.getParameter("gesnum")));
			hmpa.put("gesnam", Utils.nullToSpace(request.getParameter("gesnam")));
			hmpa.put("billnum", Utils.nullToSpace(request.getParameter("billnum")));
			hmpa.put("strorder", Utils.nullToSpace(request.getParameter("strorder")));
			hmpa.put("colid", Utils.nullToSpace(request.getParameter("colid")));
			hmpa.put("search", Utils.nullToSpace(request.getParameter("search")));
			hmpa.put("usrnam", Utils.nullToSpace((String) session.getAttribute("usrnam")));
			hmpa.put("assessmentstat", Utils.nullToSpace(request.getParameter("assessmentstat")));//相歸情況
			hmpa.put("assessmentmonths", Utils.nullToSpace(request.getParameter("assessmentmonths")));//相歸月份
			hmpa.put("salecontracstatus", Utils.nullToSpace(request.getParameter("salecontracstatus")));//合同狀態
			hmpa.put("compnam", Utils.nullToSpace(request.getParameter("compnam")));
			hmpa.put("status", Utils.nullToSpace(request.getParameter("status")));//單證狀態
			hmpa.put("lastexportBdate",Utils.nullToSpace(request.getParameter("lastexportBdate")));//出貨日期
			hmpa.put("lastexportEdate",Utils.nullToSpace(request.getParameter("lastexportEdate")));
		}else if("productSched".equals(modNum)){
			hmpa.put("status", Utils.nullToSpace(request.getParameter("status")));
			hmpa.put("goostat", Utils.nullToSpace(request.getParameter("goostat")));
			hmpa.put("gesnam", Utils.nullToSpace(request.getParameter("gesnam")));
			hmpa.put("gesnum", Utils.nullToSpace(request.getParameter("gesnum")));
			hmpa.put("manunum", Utils.nullToSpace(request.getParameter("manunum")));
			hmpa.put("splnum", Utils.nullToSpace(request.getParameter("splnum")));
			hmpa.put("jqbdate", Utils.nullToSpace(request.getParameter("jqbdate")));
			hmpa.put("jqedate", Utils.nullToSpace(request.getParameter("jqedate")));
			hmpa.put("obdate", Utils.nullToSpace(request.getParameter("obdate")));
			hmpa.put("oedate", Utils.nullToSpace(request.getParameter("oedate")));
			hmpa.put("search", Utils.nullToSpace(request.getParameter("search")));
			hmpa.put("stfcod", Utils.nullToSpace((String)session.getAttribute("stfcod")));
			hmpa.put("usrId", Utils.nullToSpace((String)session.getAttribute("usr_id")));
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("pageCount",Utils.nullToSpace(request.getParameter("pageCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageIndex")));
		}else if("contractStatement".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("usr_id",Utils.nullToSpace((String) session.getAttribute("usr_id")));
			hmpa.put("stfcod",Utils.nullToSpace((String) session.getAttribute("stfcod")));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	//销售
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("stfnum", Utils.nullToSpace(request.getParameter("stfnum")));
			hmpa.put("strorder", Utils.nullToSpace(request.getParameter("strorder")));
			hmpa.put("colid", Utils.nullToSpace(request.getParameter("colid")));
			hmpa.put("search", Utils.nullToSpace(request.getParameter("search")));
			hmpa.put("status", Utils.nullToSpace(request.getParameter("status")));
		}else if("shipmentStatement".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("usr_id",Utils.nullToSpace((String) session.getAttribute("usr_id")));
			hmpa.put("stfcod",Utils.nullToSpace((String) session.getAttribute("stfcod")));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	//销售
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("gesnam", Utils.nullToSpace(request.getParameter("gesnam")));
        }else if("TSHIPSTS".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("stfnum",Utils.nullToSpace(request.getParameter("stfnum")));
			hmpa.put("shipmentnum",Utils.nullToSpace(request.getParameter("shipmentnum")));
			hmpa.put("gesnum",Utils.nullToSpace(request.getParameter("gesnum")));
			hmpa.put("goonum",Utils.nullToSpace(request.getParameter("goonum")));
			hmpa.put("canaftvernum",Utils.nullToSpace(request.getParameter("canaftvernum")));
			hmpa.put("salesnum",Utils.nullToSpace(request.getParameter("salesnum")));
			hmpa.put("contractnum",Utils.nullToSpace(request.getParameter("contractnum")));
			hmpa.put("c_compnam",Utils.nullToSpace(request.getParameter("compnam")));
			hmpa.put("destport",Utils.nullToSpace(request.getParameter("destport")));
			hmpa.put("forwarder",Utils.nullToSpace(request.getParameter("forwarder")));
			hmpa.put("appcustomsBdate",Utils.nullToSpace(request.getParameter("appcustomsBdate")));
			hmpa.put("appcustomsEdate",Utils.nullToSpace(request.getParameter("appcustomsEdate")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("pageCount",Utils.nullToSpace(request.getParameter("pCount")));
		}

			//取得数据源的配置值
			String pictyle=optSesEJB.getOptVal(tenantID,datasource);
			pictyle=pictyle==null?"":pictyle;
			java.util.ArrayList al_th = new java.util.ArrayList();//存放主信息
	    	java.util.ArrayList al_td = new java.util.ArrayList();//存放明细信息
		  	java.util.ArrayList al_tb = new java.util.ArrayList();//存放尾部信息
			String colth="";
			String coltd="";
			String coltb="";

			//取值
			Object[] objs = getPrintData(tenantID,cid,modNum,datasource,groupnam,productID,pictyle,usr_id,strwhere,shipmentnum,hmpa);

			// Each slot may be null; the null checks below then skip that part of the workbook.
			java.util.Map hmth = (java.util.Map)objs[0];
			java.util.Map hmtd = (java.util.Map)objs[1];
			java.util.Map hmtb = (java.util.Map)objs[2];

			String []col_th = null;
			String []col_td = null;
			String []col_tb = null;

			java.util.Map head = new java.util.HashMap();

			// T0125 and PRODUCT results keep rows under partRecord; every other header uses
			// Record. Only the first header row is read.
			if(hmth != null){
				if("T0125".equals(modNum) || "PRODUCT".equals(datasource)) {
					al_th = (java.util.ArrayList)hmth.get("partRecord");
				}  else { // 通用
					al_th = (java.util.ArrayList)hmth.get("Record");
				}

				List l = al_th.isEmpty() ? null : (List)al_th.get(0);
				colth = (String)hmth.get("columns");

				col_th = colth.split(",");

				// signature 列含多个以分号分隔的签名文件，后续文件补上第一个文件的路径
				for(int i = 0;l != null && i < col_th.length;i++){
					// A signature value such as a/b/s1.png;s2.png yields signature = a/b/s1.png
					// and signature1 = a/b/s2.png. Later names inherit the folder of the first, up
					// to and including its last slash.
					if(col_th[i].equals("signature") && !"".equals(l.get(i).toString())){
					String path = l.get(i).toString().substring(0,l.get(i).toString().lastIndexOf('/')+1);
						String str[] = l.get(i).toString().split(";");
						for(int m = 0;m < str.length;m++){
							if(m == 0){
								head.put(col_th[i],replaceStr(str[0]));
							}else{
								head.put(col_th[i]+m, path + replaceStr(str[m]));
							}
						}
					}else{
						head.put(col_th[i],l.get(i));
					}
				}
			}

			List detail = new ArrayList();
			// T0109 keeps rows under partRecord. BOOKSAP3 and BOOKSAP4 module results keep them
			// under arraylist. The rest use Record.
			if(hmtd != null){
					if("T0109".equals(datasource)){
						al_td = (java.util.ArrayList)hmtd.get("partRecord");
					}
				   else if("BOOKSAP3".equals(modNum) || "BOOKSAP4".equals(modNum) ){
			 	       al_td = (java.util.ArrayList)hmtd.get("arraylist");
				   }else{ 
			   		   al_td = (java.util.ArrayList)hmtd.get("Record");
				   }
				   
					coltd = (String)hmtd.get("columns");

					col_td = coltd.split(",");
					// Each row becomes a map from trimmed column name to trimmed text. A null cell
					// becomes an empty string, and other cells pass through replaceStr.
					for(int k = 0;k < al_td.size();k++){
						Map map = new HashMap();
						List list = (List)al_td.get(k);
						for(int j = 0;j < col_td.length;j++){
							map.put(col_td[j].trim(),list.get(j)==null?"":replaceStr(list.get(j).toString().trim()));
						}
						detail.add(map);
					}
			} 
			List detailb = new ArrayList();
			// The BOM rows are flattened the same way. They are used only when the BOM slot was
			// filled.
			if(hmtb != null){
				al_tb = (java.util.ArrayList)hmtb.get("Record");
				coltb = (String)hmtb.get("columns");
				col_tb = coltb.split(",");
				for(int k = 0;k < al_tb.size();k++){
					Map map = new HashMap();
					List list = (List)al_tb.get(k);
					for(int j = 0;j < col_tb.length;j++){
						map.put(col_tb[j].trim(),list.get(j)==null?"":replaceStr(list.get(j).toString().trim()));
					}
					detailb.add(map);
				}
			}

			// The session user, not the request's usr_id, is recorded as the owner of the saved
			// document.
			String usrid = (String)session.getAttribute("usr_id");
			if(usrid == null){
				usrid = "";
			}

			if(cid == null){
				cid = "";
			}
			// For these report types the template key becomes the data-source name, since they
			// have no single document number. ExcelCondition receives it below, and the writer
			// choice tests it by name.
			if ("T0197C".equals(datasource)||"T0197A".equals(datasource)||
	                   "T0197B".equals(datasource)||"T0197D".equals(datasource)||
	                   "T0197E".equals(datasource)) {
	            cid = datasource;
			}
			if(("GatheringG".equals(datasource))||("GatheringG".equals(datasource))||("GatheringG".equals(datasource))||("GatheringG".equals(datasource))){
				cid=datasource;
			}
			if("Tprofitque".equals(datasource) || "TprofitqueC".equals(datasource) || "TprofitqueA".equals(datasource) || "TprofitqueB".equals(datasource) ||
	                   "GatheringG".equals(datasource) || "TprofitqueD".equals(datasource) || "TprofitqueE".equals(datasource) || "TprofitqueF".equals(datasource)
	                   || "TprofitqueG".equals(datasource)){
				cid=datasource;
			}
			if("shipmentAccount".equals(datasource) ||"GrossProfi".equals(datasource) ||  "tradeGainByCategory".equals(datasource)||"contractStatement".equals(datasource)||"shipmentStatement".equals(datasource)||"Businessaccount".equals(datasource)||"TSHIPSTS".equals(datasource)||"STANDARDFILE".equals(datasource)){
                cid = datasource;
			}
			if("stockqry".equals(datasource)){
				cid = datasource;
			}
			// ORDTRACK is mapped to the lower-case key that the tracking writer branch below
			// tests.
			if("ORDTRACK".equals(datasource)){
				cid ="ordtrack";
			}
			if("productSched".equals(datasource)){
				cid=datasource;
			}

			//3.批量处理Excel报表

			String newFileName = null;
			// The output file is named after the document number, for example D1 gives D1.xls.
			String fileName = docnum+".xls";
			ExcelCondition ec = new ExcelCondition(docnum,cid,fileName);

			// upd reads the existing workbook and resaves it. PoiExcel writes through
			// ExcelPoiManager with no resave. Everything else is generated by SeldaRen and then
			// resaved.
			if("upd".equals(formId)){
				newFileName = SeldaRen.readExcel(ec);
				SeldaRen.resaveInExcel(ec,pType);//载入公式
			}else if ("PoiExcel".equals(formId)) {
			  newFileName=ExcelPoiManager.CreateExcel(ec,head,detail);
			} else {
				// With BOM rows, STANDARDFILE passes the raw row lists and every other key passes
				// the flattened maps.
				if(hmtb != null) {
					if (cid.equals("STANDARDFILE")) {
			      newFileName=SeldaRen.createExcelBoom(head,detail,ec,al_tb);
			    }else {
			      newFileName=SeldaRen.createExcelBoom(head,detail,ec,detailb);
			    }
			  }else{
          // These report keys use the merge-aware writers only when the detail result carries at
          // least one merge range. Otherwise they fall through to the plain writer.
          if((cid.equals("shipmentAccount") || cid.equals("Businessaccount")) && ((List)hmtd.get("merge")).size() > 0){
          	newFileName = SeldaRen.createExcel(head, detail, ec,(List)hmtd.get("merge"));
          }else if((cid.equals("tradeGainByCategory") || cid.equals("contractStatement")|| cid.equals("shipmentStatement") || cid.equals("TSHIPSTS") || cid.equals("TprofitqueG")) && ((List)hmtd.get("merge")).size() > 0){
          	newFileName = SeldaRen.createExcelByCategory(head, detail, ec,(List)hmtd.get("merge"));
          }else if(cid.equals("ordtrack")){
          	newFileName = SeldaRen.createExcelForOrderTrack(head, detail, ec,col_td,(ArrayList)hmtd.get("contCoblst"),(ArrayList)hmtd.get("shipCoblst"),(ArrayList)hmtd.get("manuCoblst"));
          }else{
              newFileName=SeldaRen.createExcel(head,detail,ec);
          }
			 }
				// Reloads the generated workbook so that its formulas are evaluated, using the
				// output type.
				SeldaRen.resaveInExcel(ec,pType);//载入公式
			}

			//4.记录存储路径

			String[] source = {
					"BOOKSAP",
					"BOOKGUANLIAN",
                    "C",
                     "C1",
                    "C2",
                    "C3",
                    "C4",
					"C5",
					"C6",

					"CUSTOMSD",
                    "CUSTOMSGONAM",
                    "CUSTOMS",
					"CUSTGOONAM",
                    "D",
                    "EXPRESS",
                    "FINDPAY",
                    "FEEPAYAPPY",
                    "FACTORYASK",
                    "FACTORYASK2",
                    "GOONAM",
                    "INTODEPOT",
                    "M",
                    "M2",
                    "M3",
                    "M4",
                    "M6",
                    "M0501",
                    "ORDERTRACK",
                    "QUOTATION",
                    "QUOTATBOM",
                    "QUOTATION2",
                    "QUOTATONE",
                    "QUOTATMANY",
                    "QUOTATION3",
                    "SINFORM",
                    "S",
                    "SDT",
                    "SHS",
                    "S6",
                    "SP",
                    "STKPAY",
                    "t0145f",
                    "t0145g",
                     "T0210",
                    "TRANSPORT",
                    "INSPECTION",
                    "INSPECTN",
					"TQTSHOW",
					"Tconsz",
                    "Complaint",
                    "T0197A",
                    "T0197B",
                    "T0197C",
                    "T0197D",
                    "T0197E",
                    "6096",
                    "T0109",
					"T0138",
					"GatheringG",
					"GatheringS",
					"GatheringC",
					"GatheringA",
					"PRODUCT",
						"ADDEDTAX",
						"ADDEDTAY",
						"ADDEDTAZ",
					"A0312D",
					"ChRegister",
					"BOOKSAP3",
					"BOOKSAP4",
					"QUITEGASK"
			};
			// billtype[i] is the type recorded for source[i], so both arrays must stay aligned by
			// position when codes are added or removed.
			String[] billtype ={
					"B",
					"B",
					"S",
					"S",
					"S",
					"S",
					"S",
					"S",
					"S",
					"U",
					"U",
					null,
					null,
					"D",
					"E",
					"",
					"F",
					"A",
					"A",
					null,
					"I",
					"M",
					"M",
					"M",
					"M",
					"M",
					"W",
					"T",
					"Q",
					"Q",
					"Q",
					"Q",
					"Q",
					"Q",
					"G",
					"B",
					"B",
					"B",
					"B",
					"B",
					"H",
					"B",
					"F",
					"E",
					"X",
					"C",
					"C",
					"Z",
					"P",
					"C",
					"E",
					"E",
					"E",
					"E",
					"E",
					"E",
					"E",
					"H",
					"R",
					"R",
					"R",
					"R",
					"E",
					"R",
					"T",
					"T",
					"T",
					"G",
					"E",
					"B",
					"B",
					"E"
			};
			// Only data sources listed in source get a document record; any other code is
			// generated and sent without one.
			for (int i = 0; i < source.length; i++) {
				if(datasource.equals(source[i])){
					documentSes.savDocInfNewFil(strUrl, cid, docnum, docnam, "xls", usrid, "",billtype[i], "E");
				}
			}

			//5.打开文件
		String temname = documentses.getFileName(tenantID,docnum);
		// The display name is the stored document name followed by the template key in
		// parentheses, for example Invoice(C). Without a stored name, the key alone is used.
		if(temname != null && !"".equals(temname)){
			temname = temname + "(" + cid + ")";
		}else{
			temname = cid;
		}
		// The PDF path swaps the extension, so a/D1.xls becomes a/D1.pdf. The converter is chosen
		// by the XLSTOPDF setting: J, V, or anything else for the default converter.
		if(pType.equals("P")){
			String pdfadd = newFileName.substring(0,newFileName.lastIndexOf("."))+".pdf";
			String XLSTOPDF = SystemConfig.getValue("XLSTOPDF")==null?"":SystemConfig.getValue("XLSTOPDF");
			if(XLSTOPDF.equals("J")){
				SeldaRen.excel2Pdf(newFileName,pdfadd);
			}else if(XLSTOPDF.equals("V")){
				SeldaRen.excel2PdfByScript(newFileName,pdfadd);
			}else{
				Excel2Pdf.excel2pdf(newFileName,pdfadd);
			}

			// PDF output is sent as an attachment; Excel output is sent inline by the
			// three-argument overload.
			out(response,pdfadd,temname,"P");
		}else{
			out(response,newFileName,temname);
		}
      }catch (Exception ex){
    	  // The client receives only status 500, and the cause goes to standard output.
    	  System.out.println("exception in SeldaRenAction->printExcel:" + ex.getMessage());
    	  response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    }

	// 获取版权
	public static boolean getLicense() {
		// Returns true only if the license resource is found and the cells library accepts it. Any
		// exception is printed and leaves the result false.
		boolean result = false;
		try {
			InputStream is = SeldaRenAction.class.getClassLoader().getResourceAsStream("\\license.xml");
			License aposeLic = new License();
			aposeLic.setLicense(is);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 目前只支持A0309页面导出Execl
	 * @param servlet
	 * @param request
	 * @param response
	 */
	public void printList(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response) {
		// Errors are logged and answered with status 500, as in printExcel.
		try {

			HttpSession session = request.getSession(true);
			String tenantID = (String) session.getAttribute("CST_ID");// session中所得的租赁id
			tenantID = Utils.getTenantID(tenantID);
			String usr_id = (String) session.getAttribute("usr_id");// session中所得的用户id
			usr_id = Utils.nullToSpace(usr_id);
			String datasource = request.getParameter("datasource");// 数据来源
			String strDocumentnum = request.getParameter("documentnum");// 独立的excel文件名称
			List al_td = new ArrayList();
			String coltd = "";
			Map hmtd = null;// 表头和内容集合
			Map head = new HashMap();
			// A0309 is the only data source handled. Any other value leaves hmtd null and produces
			// an empty workbook.
			if (datasource.equals("A0309")) {
				String usrnam = (String) session.getAttribute("usrnam");
				String root = request.getParameter("root");// 根节点
				String usemark = request.getParameter("usemark");// 判断节点或子点的连接符
				String helpmark = request.getParameter("helpmark");// 帮助id
				String pageCount = request.getParameter("pageCount");// 分页中的总页数
				String pageIndex = request.getParameter("pageIndex");// 起始页码
				String strorder = request.getParameter("strorder");// 排序字符串sql
				String colid = request.getParameter("colid");// 总字符串id
				Document oDoc = (Document) session.getAttribute("GooDoc");
				String productId = request.getParameter("productId") == null ? "" : request.getParameter("productId");
				String isAll = request.getParameter("isAll") == null ? "false" : request.getParameter("isAll");
				// Page size and index must be numeric request values, since they are parsed
				// without defaults.
				hmtd = codSetSesF.getListForProductPrint(tenantID, usr_id, root, usemark, helpmark,
						Integer.parseInt(pageCount), Integer.parseInt(pageIndex), colid, strorder, usrnam, oDoc, productId,isAll);
				// The goods document kept in the session is removed once it has been used for this
				// export.
				session.removeAttribute("GooDoc");
			}
			List detail = new ArrayList();
			String col_td[] = null;
			// Unlike printExcel, cells are copied as returned, without trimming or null
			// replacement.
			if (hmtd != null) {
				al_td = (ArrayList) hmtd.get("Record");// 表体内容
				coltd = (String) hmtd.get("columns");// 表头
				col_td = coltd.split(",");
				for (int k = 0; k < al_td.size(); k++) {
					Map map = new HashMap();
					List list = (List) al_td.get(k);
					for (int j = 0; j < col_td.length; j++) {
						map.put(col_td[j], list.get(j));
					}
					detail.add(map);
				}
			} else {
				col_td = null;
			}
			// 生成Excel文件
			String fileName = strDocumentnum + "/" + strDocumentnum + ".xls";
			// The workbook is built in memory from the rows and written straight to the response,
			// with no file kept for download.
			Workbook book = SeldaRen.createWorkbook(head, detail, fileName);
			out(response, book);
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->printList:" + e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * 通过poi导出Excel文件
	 * @param response
	 * @param book
	 */
	public void out(HttpServletResponse response, Workbook book) {
		// The browser always sees the fixed name myexcel.xls, whatever the document.
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-disposition", "inline;filename=" + "myexcel" + ".xls");
		ServletOutputStream out = null;
		try {
			out = response.getOutputStream();
			book.write(out);
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->out2:" + e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("exception in SeldaRenAction->out2:" + e.getMessage());
			}
		}
	}

	/**
	 * 导出Excel文件
	 * @param response
	 * @param newFileName
	 */
	public void out(HttpServletResponse response, String newFileName) {
		// Passes an empty display name, so the header file name becomes just .xls.
		out(response, newFileName, "");
	}

	/**
	 * 导出Excel文件(设置请求头中的标题文件也是excel)
	 * @param response
	 * @param newFileName
	 * @param filename
	 */
	public void out(HttpServletResponse response, String newFileName, String filename) {
		// The header is built from the platform-default bytes reinterpreted as ISO-8859-1, so the
		// raw bytes of a non-ASCII name pass through the header unchanged.
		response.setContentType("application/vnd.ms-excel;charset=gb2312");
		try {
			response.setHeader("Content-disposition", "inline;filename="
					+ new String(filename.trim().getBytes(), "iso-8859-1") + ".xls");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		InputStream is = null;
		ServletOutputStream out = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			is = new FileInputStream(newFileName);
			out = response.getOutputStream();
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(out);
			// Streams the file in 4096-byte buffered chunks until end of stream.
			byte[] buffer = new byte[4096];
			int bytesRead = 0;
			while ((bytesRead = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, bytesRead);
			}
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
		} finally {
			// The buffered wrappers are closed before the raw streams, so buffered bytes are
			// flushed first. One failing close skips the closes after it.
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
				if (is != null) {
					is.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
			}
		}
	}

	/**
	 * 导出文件(设置请求头中的内容能导出也可以用展示在页面)
	 * @param response
	 * @param newFileName
	 * @param filename
	 * @param pType
	 */
	public void out(HttpServletResponse response, String newFileName, String filename, String pType) {
		// P sends a PDF as an attachment named filename.pdf; any other type sends an inline Excel
		// file named filename.xls.
		response.setContentType("P".equals(pType) ? "application/pdf" : "application/vnd.ms-excel");
		try {
			if (!"P".equals(pType)) {
				response.setHeader("Content-disposition", "inline;filename="
					+ new String(filename.trim().getBytes(), "iso-8859-1") + ".xls");
			} else {
				response.setHeader("Content-Disposition", "attachment;fileName="
					+ new String(filename.trim().getBytes(), "iso-8859-1") + ".pdf");
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		InputStream is = null;
		ServletOutputStream out = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			is = new FileInputStream(newFileName);
			out = response.getOutputStream();
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(out);
			byte[] buffer = new byte[4096];
			int bytesRead = 0;
			while ((bytesRead = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, bytesRead);
			}
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
				if (is != null) {
					is.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
			}
		}
	}

	// Unknown or missing method values do nothing and leave the response empty.
	public void execute(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String method = request.getParameter("method");
		if ("download".equals(method)) {
			download(servlet, request, response);
		} else if ("printExcel".equals(method)) {
			printExcel(servlet, request, response);
		} else if ("printList".equals(method)) {
			printList(servlet, request, response);
		} else if ("upload".equals(method)) {
			// Uploads an xls file into the document's folder, then writes true or false to the
			// response as the result.
			String docnum = request.getParameter("docnum");
			String doT = request.getParameter("doT");
			out(response, new EntUpload(servlet.getServletConfig(), request, response, doT)
				.upload(SeldaRen.docFile(docnum + "/"), "xls", docnum, doT));
		} else if ("upReport".equals(method)) {
			// Registers an uploaded report at the given URL for the document number and writes the
			// boolean result.
			String doT = request.getParameter("doT");
			out(response, new EntUpload(servlet.getServletConfig(), request, response, doT)
				.upReport(request.getParameter("url"), request.getParameter("docnum"), doT));
		}
	}

	/**
	 * 返回上传、登记的结果
	 * @param response
	 * @param result
	 */
	public void out(HttpServletResponse response, boolean result) throws ServletException {
		// Writes the literal text true or false; an I/O failure is rethrown as a ServletException.
		try {
			response.getWriter().print(result);
		} catch (IOException e) {
			throw new ServletException(e);
		}
	}

	// Trims the text, turns the &amp; entity back into &, and drops the &nbsp; entity. Example: "
	// A&amp;B&nbsp; " becomes "A&B".
	public String replaceStr(String str) {
		str = str.trim();
		str = str.replaceAll("&amp;", "&");
		str = str.replaceAll("&nbsp;", "");
		return str;
	}
}

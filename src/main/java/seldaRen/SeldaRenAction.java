package seldaRen;

import addedtaxinform.AddedTaxInformSesBean;

import analysis.AnalysisEJBBean;

import arrangebill.OutsideProcessBean;

import codsetf.CodSetSesFBean;

import document.DocumentSesBean;

import enterepknl.OptSesEJBBean;

import entslt.EntWebAction;
import entslt.EntWebControl;

import factoryquoteprice.Factoryaskprice;

import gesman.GesManSesBean;

import inspection.InspectionSesBean;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import manufacture.ManuSesBean;

import payment.FeepaymentBean;
import payment.PaymentBean;

import postsample.PostSampleSesBean;

import quoteprice.Quotation;

import salecontract.OrderTrack;
import salecontract.SaleConSesBean;

import sample.SampleSesBean;
import shipment.ShipSesBean;
import shipment.Shipmentinform;

import speerprice.QuoteGesAskSesEJBBean;

public class SeldaRenAction extends EntWebAction {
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
	private PaymentBean payment = null;
	private Shipmentinform shipmentinform;
	private OutsideProcessBean process;
	private DocumentSesBean documentses;
	private GesManSesBean gesManSes;
	private AnalysisEJBBean analysisEJB;
	private AddedTaxInformSesBean addedTaxInformSes;
	private FeepaymentBean feepayment;
	private QuoteGesAskSesEJBBean askSesEJBBean;
	private OrderTrack orderTrack;
	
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
			System.out.println("exception in SeldaRenAction=>"
				+ e.getMessage());
		}
	}

	//下载
	public void download(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response)
	throws ServletException{
		String docnum = request.getParameter("docnum");			//单据号
		// Type, encoding and the attachment header must be set before getOutputStream() is called
		// and anything is written, or they may not take effect.
		response.setContentType("application/vnd.ms-excel");
		response.setCharacterEncoding("UTF-8");
		response.setHeader("Content-Disposition", "attachment;"
			+ "filename=\"" + docnum + ".xls\"");
		InputStream is = null;
		OutputStream os = null;
		try {
			ExcelCondition ec = new ExcelCondition(docnum);
			// readMod yields the path of the file built for this document number; that file is
			// streamed back unchanged.
			String fileUrl = SeldaRen.readMod(ec);
			is = new FileInputStream(fileUrl);
			byte b[] = new byte[2048];
			int length;
			os = response.getOutputStream();
			// read() returns -1 only at end of file, and a short read is normal, so only the first
			// length bytes are written. For example, a 5000-byte file goes out as 2048, 2048 and
			// 904 bytes.
			while ((length = is.read(b)) != -1) {
				os.write(b, 0, length);
			}
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->readMod:"
				+ e.getMessage());
			e.printStackTrace();
		} finally {
			// Either stream may still be null if the failure came before it was opened.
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

}
